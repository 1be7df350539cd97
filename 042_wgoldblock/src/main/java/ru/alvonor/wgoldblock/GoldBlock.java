package ru.alvonor.wgoldblock;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class GoldBlock
        extends JavaPlugin {
    // these four fields are reached by name through the call-site bootstrap
    private static GoldBlock a;
    private WorldGuardPlugin b;
    private e c;
    private m d;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;
    private static int[] constants;

    static {
        initConstants();
        String[] decoded = new String[constants[13]];
        int index = constants[14];
        String packed = "";
        int packedLength = "".length();
        int chunkLength = constants[15];
        int offset = constants[16];
        chunks:
        while (true) {
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int position = constants[14];
            int limit = charCount;
            char[] buffer = chars;
            int state;
            if (charCount <= constants[17]) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] target = buffer;
                    int slot = position;
                    while (true) {
                        char current = target[slot];
                        int mask;
                        switch (position % constants[18]) {
                            case 0: {
                                mask = constants[19];
                                break;
                            }
                            case 1: {
                                mask = constants[20];
                                break;
                            }
                            case 2: {
                                mask = constants[21];
                                break;
                            }
                            case 3: {
                                mask = constants[22];
                                break;
                            }
                            case 4: {
                                mask = constants[23];
                                break;
                            }
                            case 5: {
                                mask = constants[24];
                                break;
                            }
                            default: {
                                mask = constants[25];
                            }
                        }
                        target[slot] = (char) (current ^ mask);
                        position++;
                        if (limit != 0) {
                            break;
                        }
                        target = buffer;
                        slot = limit;
                    }
                    state = 1;
                    continue;
                }
                if (limit <= position) {
                    String value = new String(buffer).intern();
                    decoded[index++] = value;
                    if ((offset += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(offset);
                        break;
                    }
                    encryptedStrings = decoded;
                    decryptedStrings = new String[constants[13]];
                    break chunks;
                }
                state = 0;
            }
        }
    }

    public static GoldBlock a(short keyHigh, int keyMid, char keyLow) {
        return GoldBlock.site0(-2771647094445498350L,
                (long) keyHigh << constants[0] | (long) keyMid << constants[1] >>> constants[2] | (long) keyLow << constants[0] >>> constants[0]);
    }

    public WorldGuardPlugin b(char keyHigh, long keyLow) {
        return GoldBlock.site1(this, -4061044815551229769L, (long) keyHigh << constants[0] | keyLow << constants[2] >>> constants[2]);
    }

    public e c(int keyHigh, short keyMid, short keyLow) {
        return GoldBlock.site2(this, 5774804684833502484L,
                (long) keyHigh << constants[1] | (long) keyMid << constants[0] >>> constants[1] | (long) keyLow << constants[0] >>> constants[0]);
    }

    public m d(char keyHigh, int keyMid, int keyLow) {
        return GoldBlock.site3(this, -1972536963836153224L,
                (long) keyHigh << constants[0] | (long) keyMid << constants[1] >>> constants[2] | (long) keyLow << constants[0] >>> constants[0]);
    }

    @Override
    public void onEnable() {
        long key = 61895742356306L;
        long registerKey = key ^ 0xbae2e1abcc4L;
        int registerId = (int) (registerKey >>> constants[1]);
        long registerSalt = registerKey << constants[1] >>> constants[1];
        long moduleKey = key ^ 0xed02b1e0bc5L;
        int moduleFirst = (int) (moduleKey >>> constants[0]);
        int moduleSecond = (int) (moduleKey << constants[2] >>> constants[0]);
        int moduleThird = (int) (moduleKey << constants[1] >>> constants[1]);
        long commandKey = key ^ 0x62844ad1c82bL;
        int commandFirst = (int) (commandKey >>> constants[0]);
        int commandSecond = (int) (commandKey << constants[2] >>> constants[1]);
        int commandThird = (int) (commandKey << constants[0] >>> constants[0]);
        GoldBlock.site4(this, 8870419931480818305L, key);
        setup:
        {
            try {
                GoldBlock.site5(this, new m((short) moduleFirst, (short) moduleSecond, moduleThird), 8891072886128012731L, key);
                GoldBlock.site6(GoldBlock.site7(this, 8891072886128012731L, key), this, 0L, 20L, 8869659049177777483L, key);
            } catch (Exception exception) {
                GoldBlock.site8(exception, 8883882706320405132L, key);
                break setup;
            }
            GoldBlock.site9(this,
                    (WorldGuardPlugin) GoldBlock.site10(GoldBlock.site11(8869403534280319444L, key),
                            decrypt(constants[3] + -(char) constants[4], constants[5] + constants[6], (int) key), 8868181269013235858L, key),
                    8885404636925275228L, key);
            GoldBlock.site12(GoldBlock.site13(GoldBlock.site14(this, 8892296818983020841L, key), 8894805758327399496L, key), new b(), this,
                    8897060907535117566L, key);
            GoldBlock.site15(this, new e((short) commandFirst, commandSecond, (char) commandThird), 8893256564631871067L, key);
            GoldBlock.site16(GoldBlock.site17(this, 8893256564631871067L, key), registerId, registerSalt, new d(), 8895310220567245341L, key);
            GoldBlock.site18(GoldBlock.site19(this, 8893256564631871067L, key), registerId, registerSalt, new f(), 8895310220567245341L, key);
            GoldBlock.site20(GoldBlock.site21(this, decrypt(constants[3] + -(char) constants[7], constants[3] + -(char) constants[8], (int) key), 8896791372515792695L, key),
                    GoldBlock.site22(this, 8893256564631871067L, key), 8884877702582561580L, key);
            GoldBlock.site23(GoldBlock.site24(this, 8891703574333913455L, key), decrypt(constants[3] + -(char) constants[9], constants[5] + constants[10], (int) key),
                    8864464686134977936L, key);
        }
        String name = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
        Bukkit.getConsoleSender()
                .sendMessage(new StringBuffer().append("").append(name)
                        .append("] \u00a7rResource leaked on \u00a7fSampleShare Board \u00a7r| Thanks for using us!").toString());
        String secondName = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
        Bukkit.getConsoleSender()
                .sendMessage(new StringBuffer().append("").append(secondName)
                        .append("] \u00a7rResource leaked on \u00a7fSampleShare Board \u00a7r| Thanks for using us!").toString());
    }

    public void onDisable() {
        long key = 140253277576610L;
        long stopKey = key ^ 0x3c20926e6d55L;
        int stopFirst = (int) (stopKey >>> constants[1]);
        int stopSecond = (int) (stopKey << constants[1] >>> constants[11]);
        int stopThird = (int) (stopKey << constants[12] >>> constants[12]);
        GoldBlock.site25(GoldBlock.site26(this, -2480594531289806005L, key), stopFirst, stopSecond, (byte) stopThird, -2453746525031571230L, key);
        GoldBlock.site27(GoldBlock.site28(this, -2480594531289806005L, key), -2479127811103444651L, key);
        GoldBlock.site29(this, -2458721524746062542L, key);
    }

    // decodes one entry of encryptedStrings with the given keys and caches the result
    private static String decrypt(int id, int keyA, int keyB) {
        int slot = (id ^ keyB ^ constants[26]) & constants[27];
        if (decryptedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int seed;
            switch (chars[constants[14]] & constants[28]) {
                case 0: {
                    seed = constants[29];
                    break;
                }
                case 1: {
                    seed = constants[30];
                    break;
                }
                case 2: {
                    seed = constants[31];
                    break;
                }
                case 3: {
                    seed = constants[32];
                    break;
                }
                case 4: {
                    seed = constants[33];
                    break;
                }
                case 5: {
                    seed = constants[34];
                    break;
                }
                case 6: {
                    seed = constants[35];
                    break;
                }
                case 7: {
                    seed = constants[36];
                    break;
                }
                case 8: {
                    seed = constants[37];
                    break;
                }
                case 9: {
                    seed = constants[38];
                    break;
                }
                case 10: {
                    seed = constants[39];
                    break;
                }
                case 11: {
                    seed = constants[40];
                    break;
                }
                case 12: {
                    seed = constants[41];
                    break;
                }
                case 13: {
                    seed = constants[42];
                    break;
                }
                case 14: {
                    seed = constants[43];
                    break;
                }
                case 15: {
                    seed = constants[44];
                    break;
                }
                case 16: {
                    seed = constants[45];
                    break;
                }
                case 17: {
                    seed = constants[46];
                    break;
                }
                case 18: {
                    seed = constants[47];
                    break;
                }
                case 19: {
                    seed = constants[48];
                    break;
                }
                case 20: {
                    seed = constants[49];
                    break;
                }
                case 21: {
                    seed = constants[50];
                    break;
                }
                case 22: {
                    seed = constants[24];
                    break;
                }
                case 23: {
                    seed = constants[51];
                    break;
                }
                case 24: {
                    seed = constants[13];
                    break;
                }
                case 25: {
                    seed = constants[52];
                    break;
                }
                case 26: {
                    seed = constants[53];
                    break;
                }
                case 27: {
                    seed = constants[0];
                    break;
                }
                case 28: {
                    seed = constants[54];
                    break;
                }
                case 29: {
                    seed = constants[55];
                    break;
                }
                case 30: {
                    seed = constants[20];
                    break;
                }
                case 31: {
                    seed = constants[56];
                    break;
                }
                case 32: {
                    seed = constants[57];
                    break;
                }
                case 33: {
                    seed = constants[58];
                    break;
                }
                case 34: {
                    seed = constants[25];
                    break;
                }
                case 35: {
                    seed = constants[21];
                    break;
                }
                case 36: {
                    seed = constants[59];
                    break;
                }
                case 37: {
                    seed = constants[60];
                    break;
                }
                case 38: {
                    seed = constants[61];
                    break;
                }
                case 39: {
                    seed = constants[62];
                    break;
                }
                case 40: {
                    seed = constants[63];
                    break;
                }
                case 41: {
                    seed = constants[64];
                    break;
                }
                case 42: {
                    seed = constants[65];
                    break;
                }
                case 43: {
                    seed = constants[66];
                    break;
                }
                case 44: {
                    seed = constants[67];
                    break;
                }
                case 45: {
                    seed = constants[68];
                    break;
                }
                case 46: {
                    seed = constants[69];
                    break;
                }
                case 47: {
                    seed = constants[70];
                    break;
                }
                case 48: {
                    seed = constants[71];
                    break;
                }
                case 49: {
                    seed = constants[72];
                    break;
                }
                case 50: {
                    seed = constants[73];
                    break;
                }
                case 51: {
                    seed = constants[74];
                    break;
                }
                case 52: {
                    seed = constants[75];
                    break;
                }
                case 53: {
                    seed = constants[76];
                    break;
                }
                case 54: {
                    seed = constants[77];
                    break;
                }
                case 55: {
                    seed = constants[78];
                    break;
                }
                case 56: {
                    seed = constants[79];
                    break;
                }
                case 57: {
                    seed = constants[28];
                    break;
                }
                case 58: {
                    seed = constants[80];
                    break;
                }
                case 59: {
                    seed = constants[81];
                    break;
                }
                case 60: {
                    seed = constants[82];
                    break;
                }
                case 61: {
                    seed = constants[83];
                    break;
                }
                case 62: {
                    seed = constants[84];
                    break;
                }
                case 63: {
                    seed = constants[85];
                    break;
                }
                case 64: {
                    seed = constants[86];
                    break;
                }
                case 65: {
                    seed = constants[22];
                    break;
                }
                case 66: {
                    seed = constants[87];
                    break;
                }
                case 67: {
                    seed = constants[88];
                    break;
                }
                case 68: {
                    seed = constants[89];
                    break;
                }
                case 69: {
                    seed = constants[90];
                    break;
                }
                case 70: {
                    seed = constants[91];
                    break;
                }
                case 71: {
                    seed = constants[92];
                    break;
                }
                case 72: {
                    seed = constants[1];
                    break;
                }
                case 73: {
                    seed = constants[93];
                    break;
                }
                case 74: {
                    seed = constants[94];
                    break;
                }
                case 75: {
                    seed = constants[95];
                    break;
                }
                case 76: {
                    seed = constants[96];
                    break;
                }
                case 77: {
                    seed = constants[97];
                    break;
                }
                case 78: {
                    seed = constants[98];
                    break;
                }
                case 79: {
                    seed = constants[99];
                    break;
                }
                case 80: {
                    seed = constants[100];
                    break;
                }
                case 81: {
                    seed = constants[101];
                    break;
                }
                case 82: {
                    seed = constants[102];
                    break;
                }
                case 83: {
                    seed = constants[103];
                    break;
                }
                case 84: {
                    seed = constants[104];
                    break;
                }
                case 85: {
                    seed = constants[105];
                    break;
                }
                case 86: {
                    seed = constants[106];
                    break;
                }
                case 87: {
                    seed = constants[107];
                    break;
                }
                case 88: {
                    seed = constants[108];
                    break;
                }
                case 89: {
                    seed = constants[109];
                    break;
                }
                case 90: {
                    seed = constants[110];
                    break;
                }
                case 91: {
                    seed = constants[111];
                    break;
                }
                case 92: {
                    seed = constants[112];
                    break;
                }
                case 93: {
                    seed = constants[113];
                    break;
                }
                case 94: {
                    seed = constants[114];
                    break;
                }
                case 95: {
                    seed = constants[115];
                    break;
                }
                case 96: {
                    seed = constants[116];
                    break;
                }
                case 97: {
                    seed = constants[117];
                    break;
                }
                case 98: {
                    seed = constants[118];
                    break;
                }
                case 99: {
                    seed = constants[119];
                    break;
                }
                case 100: {
                    seed = constants[120];
                    break;
                }
                case 101: {
                    seed = constants[121];
                    break;
                }
                case 102: {
                    seed = constants[122];
                    break;
                }
                case 103: {
                    seed = constants[123];
                    break;
                }
                case 104: {
                    seed = constants[124];
                    break;
                }
                case 105: {
                    seed = constants[125];
                    break;
                }
                case 106: {
                    seed = constants[126];
                    break;
                }
                case 107: {
                    seed = constants[127];
                    break;
                }
                case 108: {
                    seed = constants[128];
                    break;
                }
                case 109: {
                    seed = constants[129];
                    break;
                }
                case 110: {
                    seed = constants[130];
                    break;
                }
                case 111: {
                    seed = constants[131];
                    break;
                }
                case 112: {
                    seed = constants[132];
                    break;
                }
                case 113: {
                    seed = constants[133];
                    break;
                }
                case 114: {
                    seed = constants[134];
                    break;
                }
                case 115: {
                    seed = constants[135];
                    break;
                }
                case 116: {
                    seed = constants[136];
                    break;
                }
                case 117: {
                    seed = constants[137];
                    break;
                }
                case 118: {
                    seed = constants[138];
                    break;
                }
                case 119: {
                    seed = constants[139];
                    break;
                }
                case 120: {
                    seed = constants[140];
                    break;
                }
                case 121: {
                    seed = constants[141];
                    break;
                }
                case 122: {
                    seed = constants[142];
                    break;
                }
                case 123: {
                    seed = constants[143];
                    break;
                }
                case 124: {
                    seed = constants[144];
                    break;
                }
                case 125: {
                    seed = constants[145];
                    break;
                }
                case 126: {
                    seed = constants[146];
                    break;
                }
                case 127: {
                    seed = constants[147];
                    break;
                }
                case 128: {
                    seed = constants[148];
                    break;
                }
                case 129: {
                    seed = constants[149];
                    break;
                }
                case 130: {
                    seed = constants[150];
                    break;
                }
                case 131: {
                    seed = constants[151];
                    break;
                }
                case 132: {
                    seed = constants[152];
                    break;
                }
                case 133: {
                    seed = constants[153];
                    break;
                }
                case 134: {
                    seed = constants[154];
                    break;
                }
                case 135: {
                    seed = constants[19];
                    break;
                }
                case 136: {
                    seed = constants[155];
                    break;
                }
                case 137: {
                    seed = constants[156];
                    break;
                }
                case 138: {
                    seed = constants[157];
                    break;
                }
                case 139: {
                    seed = constants[158];
                    break;
                }
                case 140: {
                    seed = constants[159];
                    break;
                }
                case 141: {
                    seed = constants[160];
                    break;
                }
                case 142: {
                    seed = constants[161];
                    break;
                }
                case 143: {
                    seed = constants[162];
                    break;
                }
                case 144: {
                    seed = constants[14];
                    break;
                }
                case 145: {
                    seed = constants[163];
                    break;
                }
                case 146: {
                    seed = constants[164];
                    break;
                }
                case 147: {
                    seed = constants[165];
                    break;
                }
                case 148: {
                    seed = constants[166];
                    break;
                }
                case 149: {
                    seed = constants[167];
                    break;
                }
                case 150: {
                    seed = constants[168];
                    break;
                }
                case 151: {
                    seed = constants[169];
                    break;
                }
                case 152: {
                    seed = constants[2];
                    break;
                }
                case 153: {
                    seed = constants[170];
                    break;
                }
                case 154: {
                    seed = constants[171];
                    break;
                }
                case 155: {
                    seed = constants[172];
                    break;
                }
                case 156: {
                    seed = constants[173];
                    break;
                }
                case 157: {
                    seed = constants[174];
                    break;
                }
                case 158: {
                    seed = constants[175];
                    break;
                }
                case 159: {
                    seed = constants[176];
                    break;
                }
                case 160: {
                    seed = constants[177];
                    break;
                }
                case 161: {
                    seed = constants[178];
                    break;
                }
                case 162: {
                    seed = constants[179];
                    break;
                }
                case 163: {
                    seed = constants[180];
                    break;
                }
                case 164: {
                    seed = constants[181];
                    break;
                }
                case 165: {
                    seed = constants[182];
                    break;
                }
                case 166: {
                    seed = constants[183];
                    break;
                }
                case 167: {
                    seed = constants[184];
                    break;
                }
                case 168: {
                    seed = constants[185];
                    break;
                }
                case 169: {
                    seed = constants[186];
                    break;
                }
                case 170: {
                    seed = constants[187];
                    break;
                }
                case 171: {
                    seed = constants[188];
                    break;
                }
                case 172: {
                    seed = constants[189];
                    break;
                }
                case 173: {
                    seed = constants[190];
                    break;
                }
                case 174: {
                    seed = constants[191];
                    break;
                }
                case 175: {
                    seed = constants[192];
                    break;
                }
                case 176: {
                    seed = constants[15];
                    break;
                }
                case 177: {
                    seed = constants[193];
                    break;
                }
                case 178: {
                    seed = constants[194];
                    break;
                }
                case 179: {
                    seed = constants[195];
                    break;
                }
                case 180: {
                    seed = constants[196];
                    break;
                }
                case 181: {
                    seed = constants[197];
                    break;
                }
                case 182: {
                    seed = constants[17];
                    break;
                }
                case 183: {
                    seed = constants[198];
                    break;
                }
                case 184: {
                    seed = constants[199];
                    break;
                }
                case 185: {
                    seed = constants[200];
                    break;
                }
                case 186: {
                    seed = constants[201];
                    break;
                }
                case 187: {
                    seed = constants[202];
                    break;
                }
                case 188: {
                    seed = constants[203];
                    break;
                }
                case 189: {
                    seed = constants[18];
                    break;
                }
                case 190: {
                    seed = constants[204];
                    break;
                }
                case 191: {
                    seed = constants[205];
                    break;
                }
                case 192: {
                    seed = constants[206];
                    break;
                }
                case 193: {
                    seed = constants[207];
                    break;
                }
                case 194: {
                    seed = constants[208];
                    break;
                }
                case 195: {
                    seed = constants[209];
                    break;
                }
                case 196: {
                    seed = constants[210];
                    break;
                }
                case 197: {
                    seed = constants[211];
                    break;
                }
                case 198: {
                    seed = constants[212];
                    break;
                }
                case 199: {
                    seed = constants[213];
                    break;
                }
                case 200: {
                    seed = constants[214];
                    break;
                }
                case 201: {
                    seed = constants[215];
                    break;
                }
                case 202: {
                    seed = constants[216];
                    break;
                }
                case 203: {
                    seed = constants[217];
                    break;
                }
                case 204: {
                    seed = constants[218];
                    break;
                }
                case 205: {
                    seed = constants[219];
                    break;
                }
                case 206: {
                    seed = constants[220];
                    break;
                }
                case 207: {
                    seed = constants[221];
                    break;
                }
                case 208: {
                    seed = constants[222];
                    break;
                }
                case 209: {
                    seed = constants[223];
                    break;
                }
                case 210: {
                    seed = constants[224];
                    break;
                }
                case 211: {
                    seed = constants[225];
                    break;
                }
                case 212: {
                    seed = constants[226];
                    break;
                }
                case 213: {
                    seed = constants[227];
                    break;
                }
                case 214: {
                    seed = constants[228];
                    break;
                }
                case 215: {
                    seed = constants[229];
                    break;
                }
                case 216: {
                    seed = constants[230];
                    break;
                }
                case 217: {
                    seed = constants[12];
                    break;
                }
                case 218: {
                    seed = constants[231];
                    break;
                }
                case 219: {
                    seed = constants[232];
                    break;
                }
                case 220: {
                    seed = constants[11];
                    break;
                }
                case 221: {
                    seed = constants[233];
                    break;
                }
                case 222: {
                    seed = constants[234];
                    break;
                }
                case 223: {
                    seed = constants[235];
                    break;
                }
                case 224: {
                    seed = constants[236];
                    break;
                }
                case 225: {
                    seed = constants[237];
                    break;
                }
                case 226: {
                    seed = constants[238];
                    break;
                }
                case 227: {
                    seed = constants[23];
                    break;
                }
                case 228: {
                    seed = constants[239];
                    break;
                }
                case 229: {
                    seed = constants[240];
                    break;
                }
                case 230: {
                    seed = constants[241];
                    break;
                }
                case 231: {
                    seed = constants[242];
                    break;
                }
                case 232: {
                    seed = constants[243];
                    break;
                }
                case 233: {
                    seed = constants[244];
                    break;
                }
                case 234: {
                    seed = constants[245];
                    break;
                }
                case 235: {
                    seed = constants[246];
                    break;
                }
                case 236: {
                    seed = constants[247];
                    break;
                }
                case 237: {
                    seed = constants[248];
                    break;
                }
                case 238: {
                    seed = constants[249];
                    break;
                }
                case 239: {
                    seed = constants[250];
                    break;
                }
                case 240: {
                    seed = constants[251];
                    break;
                }
                case 241: {
                    seed = constants[252];
                    break;
                }
                case 242: {
                    seed = constants[253];
                    break;
                }
                case 243: {
                    seed = constants[254];
                    break;
                }
                case 244: {
                    seed = constants[255];
                    break;
                }
                case 245: {
                    seed = constants[256];
                    break;
                }
                case 246: {
                    seed = constants[257];
                    break;
                }
                case 247: {
                    seed = constants[258];
                    break;
                }
                case 248: {
                    seed = constants[259];
                    break;
                }
                case 249: {
                    seed = constants[260];
                    break;
                }
                case 250: {
                    seed = constants[261];
                    break;
                }
                case 251: {
                    seed = constants[262];
                    break;
                }
                case 252: {
                    seed = constants[263];
                    break;
                }
                case 253: {
                    seed = constants[264];
                    break;
                }
                case 254: {
                    seed = constants[265];
                    break;
                }
                default: {
                    seed = constants[266];
                }
            }
            int base = seed;
            int mixed;
            int first = ((mixed = keyA ^ keyB) & constants[28]) - base;
            if (first < 0) {
                first += 256;
            }
            int second = ((mixed & constants[27]) >>> constants[112]) - base;
            if (second < 0) {
                second += 256;
            }
            for (int position = constants[14]; position < chars.length; position++) {
                int parity = position % constants[207];
                char current = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (current ^ first);
                    first = ((first >>> constants[13] | first << constants[39]) ^ chars[position]) & constants[28];
                } else {
                    chars[position] = (char) (current ^ second);
                    second = ((second >>> constants[13] | second << constants[39]) ^ chars[position]) & constants[28];
                }
            }
            decryptedStrings[slot] = new String(chars).intern();
        }
        return decryptedStrings[slot];
    }

    private static void initConstants() {
        constants = new int[267];
        constants[0] = 0x42 ^ 0x6e ^ (0xaa ^ 0xb6);
        constants[1] = 0x31 ^ 0x11;
        constants[2] = 0xf8 ^ 0xa0 ^ (0x3f ^ 0x77);
        constants[3] = -(-(~0x40c1 & 0x61ed) & (~0x90 & 0x39bbe7ff));
        constants[4] = -(-(~0x6610 & 0x6fd3) & (~8 & 0x7ddf));
        constants[5] = -(~0x6d0 & 0x3ff1) & (~0x11 & 0x39bbff75);
        constants[6] = ~0x24 & 0x7f76;
        constants[7] = -(~0x129 & 0x753f);
        constants[8] = -(~0x98 & 0x5ffd);
        constants[9] = -(~0xa80 & 0x7e97);
        constants[10] = -(~0x280 & 0x46ea) & (~0x100 & 0x7fef);
        constants[11] = 0xd1 ^ 0xbd ^ (0x71 ^ 0x35);
        constants[12] = 132 + 96 - 114 + 51 ^ 54 + 13 - 2 + 92;
        constants[13] = "   ".length();
        constants[14] = (0x6b ^ 0x26 ^ (0x6a ^ 0x7a)) & (0xab ^ 0xb2 ^ (0x26 ^ 0x62) ^ -" ".length());
        constants[15] = 0xf8 ^ 0xb0;
        constants[16] = -" ".length();
        constants[17] = " ".length();
        constants[18] = 0xf6 ^ 0x88 ^ (0xe ^ 0x77);
        constants[19] = 0x11 ^ 0x7c ^ (0x1d ^ 0x1b);
        constants[20] = 0x86 ^ 0xaf ^ (0x36 ^ 0x33);
        constants[21] = 28 + 157 - 56 + 59 ^ 81 + 90 - 26 + 31;
        constants[22] = 0x38 ^ 0x21;
        constants[23] = 0x1b ^ 0x11;
        constants[24] = 0xf4 ^ 0xb0;
        constants[25] = 122 + 150 - 179 + 67 ^ 55 + 101 - 76 + 62;
        constants[26] = -(~0x480 & 0x2dff);
        constants[27] = -" ".length() & (~0 & 0xffff);
        constants[28] = 217 + 188 - 359 + 209;
        constants[29] = 174 + 148 - 147 + 22;
        constants[30] = 89 + 62 - 57 + 55;
        constants[31] = 192 + 111 - 274 + 176 ^ 67 + 21 - 50 + 111;
        constants[32] = 39 + 163 - 83 + 67;
        constants[33] = 74 + 127 - 149 + 115;
        constants[34] = 200 + 178 - 366 + 193;
        constants[35] = 0x35 ^ 0x78;
        constants[36] = (0x76 ^ 0x2b) + (174 + 50 - 36 + 4) - (94 + 146 - 153 + 93) + (0x1a ^ 0x76);
        constants[37] = 0x13 ^ 0x61;
        constants[38] = 101 + 59 - 87 + 55 ^ 38 + 50 - 5 + 78;
        constants[39] = 0x86 ^ 0x83;
        constants[40] = 0x61 ^ 0x42 ^ (0x2c ^ 0x74);
        constants[41] = 18 + 156 - 141 + 176;
        constants[42] = 127 + 169 - 238 + 179;
        constants[43] = 34 + 195 - 129 + 121 ^ 36 + 81 - 99 + 173;
        constants[44] = 127 + 92 - 153 + 145;
        constants[45] = 51 + 34 - 73 + 173 ^ 93 + 16 - 65 + 112;
        constants[46] = (0xc7 ^ 0xb7) + (179 + 123 - 287 + 175) - (31 + 106 - 38 + 29) + (0xe3 ^ 0xad);
        constants[47] = 13 + 46 - 52 + 156;
        constants[48] = 54 + 86 - 40 + 55;
        constants[49] = 0x5e ^ 0x73;
        constants[50] = 184 + 224 - 192 + 30 ^ 119 + 117 - 165 + 87;
        constants[51] = 0x96 ^ 0x85 ^ (0x9f ^ 0x87);
        constants[52] = 0x9e ^ 0x8a;
        constants[53] = 86 + 108 - 121 + 99 + (0x23 ^ 0x77) - (72 + 67 - 54 + 79) + (0xe2 ^ 0x85);
        constants[54] = (0xd2 ^ 0xb9) + (0xdf ^ 0x8e) - (0x71 ^ 0x35) + (0x60 ^ 0x52);
        constants[55] = 52 + 96 - 68 + 52 + (0 + 82 - -87 + 9) - (0x65 ^ 0x3f) + (0xb ^ 0x1c);
        constants[56] = (0x3b ^ 0x6c) + (0x83 ^ 0xab) - (0x15 ^ 0x28) + (0xfc ^ 0x9c);
        constants[57] = 0xee ^ 0xbf;
        constants[58] = 49 + 118 - 65 + 45;
        constants[59] = (0x78 ^ 0x18) + (0x28 ^ 0x6c) - (0x20 ^ 0x52) + (68 + 110 - 43 + 7);
        constants[60] = (0x3b ^ 0x3f) + (0x16 ^ 0x5c) - (0x15 ^ 0x24) + (0x15 ^ 0x68);
        constants[61] = 0x32 ^ 3 ^ "  ".length();
        constants[62] = 0xf8 ^ 0xae;
        constants[63] = 0x81 ^ 0xa7 ^ (0x1c ^ 0xf);
        constants[64] = 0xf1 ^ 0x80 ^ (0x33 ^ 0x23);
        constants[65] = (0x66 ^ 0x59) + (0xe3 ^ 0xbe) - -(0xba ^ 0xa9) + (0xa1 ^ 0xa8);
        constants[66] = (0x96 ^ 0xaf) + (0xd0 ^ 0x98) - (0x80 ^ 0x99) + (37 + 92 - 87 + 94);
        constants[67] = (0xad ^ 0xa4) & ~(0x9f ^ 0x96) ^ (0xec ^ 0xb1);
        constants[68] = (0x13 ^ 0x5b) + (0x43 ^ 0x32) - (0x29 ^ 0x61) + (0x38 ^ 0x26);
        constants[69] = 169 + 107 - 216 + 112 + (81 + 51 - 5 + 58) - (~0x7001 & 0x7131) + (83 + 54 - -15 + 11);
        constants[70] = 0x65 ^ 0x3e;
        constants[71] = 0x30 ^ 0x15 ^ (0xbc ^ 0x94);
        constants[72] = 0xf1 ^ 0x9e;
        constants[73] = 189 + 216 - 275 + 96;
        constants[74] = (0x35 ^ 0x30) + (0xbc ^ 0x8e) - (1 ^ 0x30) + (0xda ^ 0xa4);
        constants[75] = 157 + 4 - 18 + 32;
        constants[76] = 70 + 130 - 150 + 86;
        constants[77] = 104 + 15 - 92 + 102;
        constants[78] = 0xd8 ^ 0xa6;
        constants[79] = 0x3d ^ 0x67;
        constants[80] = 23 + 86 - 106 + 171;
        constants[81] = 0x5f ^ 0x76;
        constants[82] = (0xe8 ^ 0xab) + (0x5e ^ 0x50) - -(0xc4 ^ 0x89) + (0xf ^ 0);
        constants[83] = 91 + 113 - 118 + 58;
        constants[84] = 1 + 57 - -7 + 66 + (75 + 128 - 202 + 149) - (21 + 70 - 42 + 115) + (0x94 ^ 0xb6);
        constants[85] = (0xc7 ^ 0x81) + (0x64 ^ 9) - (111 + 99 - 132 + 94) + (0x1a ^ 0x66);
        constants[86] = 0x29 ^ 0x7b;
        constants[87] = 86 + 148 - 159 + 83 ^ 129 + 120 - 126 + 52;
        constants[88] = (0x2d ^ 0x23) + (0x42 ^ 0x5c) - (0x19 ^ 0x1c) + (4 ^ 0x61);
        constants[89] = (0x7d ^ 0x54) + (3 + 113 - -32 + 3) - (0x1a ^ 0x28) + (0xcd ^ 0x95);
        constants[90] = 37 + 10 - -55 + 37;
        constants[91] = 89 + 60 - 73 + 95;
        constants[92] = (6 ^ 0x12) + (48 + 14 - -27 + 80) - (24 + 16 - -50 + 66) + (54 + 56 - 45 + 98);
        constants[93] = 0x35 ^ 0x45 ^ (0xda ^ 0x9e);
        constants[94] = 0xe9 ^ 0xbd;
        constants[95] = 68 + 40 - -24 + 33;
        constants[96] = 0x22 ^ 0x45 ^ (0x5a ^ 0x17);
        constants[97] = 0xf1 ^ 0x89;
        constants[98] = 52 + 150 - 96 + 138;
        constants[99] = 70 + 111 - 4 + 32 + "   ".length() - -"   ".length() + (0xb5 ^ 0x92);
        constants[100] = 162 + 100 - 140 + 65;
        constants[101] = (0x79 ^ 0x71) + (0x9b ^ 0x97) - -(104 + 93 - 79 + 37) + (0x2f ^ 0x25);
        constants[102] = 57 + 3 - -59 + 49 + (0xf4 ^ 0xa3) - (68 + 143 - 68 + 73) + (78 + 129 - 187 + 170);
        constants[103] = 0xbf ^ 0x9c ^ (0xec ^ 0xbc);
        constants[104] = 0xea ^ 0xbf;
        constants[105] = 36 + 0 - -38 + 136;
        constants[106] = 0xfa ^ 0xac ^ (0x28 ^ 0x31);
        constants[107] = (0x64 ^ 0x75) + (0x56 ^ 0x5a) - (0x82 ^ 0x8c) + (223 + 94 - 247 + 161);
        constants[108] = 0x6b ^ 0x77;
        constants[109] = 194 + 60 - 253 + 199;
        constants[110] = 0xb4 ^ 0x92;
        constants[111] = 111 + 51 - 66 + 55 ^ 43 + 131 - 49 + 51;
        constants[112] = 0x1a ^ 0x12;
        constants[113] = 0xec ^ 0xa5 ^ (0xc9 ^ 0x8e);
        constants[114] = 0x32 ^ 0;
        constants[115] = 0xe2 ^ 0x9e;
        constants[116] = 218 + 145 - 186 + 75 ^ 117 + 137 - 216 + 121;
        constants[117] = 3 + 38 - -12 + 136 ^ 88 + 117 - 128 + 62;
        constants[118] = (0xf9 ^ 0xc6) & ~(0x85 ^ 0xba) ^ (0x2a ^ 0x5d);
        constants[119] = 0x68 ^ 0x24 ^ (0xc3 ^ 0x95);
        constants[120] = (0xad ^ 0xba) + (0x81 ^ 0x9f) - (0x27 ^ 0xa) + (213 + 96 - 194 + 111);
        constants[121] = 32 + 107 - -11 + 43;
        constants[122] = 0x97 ^ 0xaf ^ (0xa ^ 0x52);
        constants[123] = 143 + 161 - 281 + 219;
        constants[124] = 79 + 113 - 179 + 120;
        constants[125] = 190 + 149 - 338 + 217;
        constants[126] = 119 + 125 - 111 + 42 ^ 41 + 151 - 88 + 48;
        constants[127] = (0x58 ^ 0x31) + (117 + 28 - 128 + 125) - (85 + 142 - 147 + 77) + (0x15 ^ 0x5b);
        constants[128] = (0x15 ^ 0x3d) + (65 + 50 - 20 + 33) - (3 + 144 - -6 + 5) + (0x13 ^ 0x6f);
        constants[129] = 0x5e ^ 0x4b ^ (0x89 ^ 0x8d);
        constants[130] = (0xd4 ^ 0x99) + (0x73 ^ 0x76) - (0xb3 ^ 0x9c) + (8 ^ 0x7b);
        constants[131] = (0x1b ^ 0x3e) + (0xd6 ^ 0x88) - -(0x41 ^ 0x62) + (0xa8 ^ 0xa5);
        constants[132] = 11 + 51 - -94 + 44 + (0xd9 ^ 0xb7) - (73 + 56 - 60 + 160) + (75 + 101 - 56 + 31);
        constants[133] = 236 + 170 - 347 + 182;
        constants[134] = 0x44 ^ 0x6b;
        constants[135] = 0xba ^ 0x81;
        constants[136] = 0xaa ^ 0xa5;
        constants[137] = 0x80 ^ 0xbd;
        constants[138] = 0x6b ^ 0x37;
        constants[139] = 171 + 198 - 312 + 146;
        constants[140] = 0x1e ^ 0x56 ^ (0xc2 ^ 0xb3);
        constants[141] = 51 + 32 - 49 + 183;
        constants[142] = 129 + 54 - 31 + 1;
        constants[143] = (0xe8 ^ 0x94) + (0xfe ^ 0xad) - (0xe7 ^ 0xaa) + (0x7f ^ 0x25);
        constants[144] = 0xa3 ^ 0xb6;
        constants[145] = 0xb2 ^ 0x90;
        constants[146] = 0x60 ^ 0x39;
        constants[147] = 22 + 53 - 29 + 110;
        constants[148] = (0xd2 ^ 0xa0) + (44 + 94 - 120 + 141) - (5 + 137 - 44 + 61) + (0x5c ^ 0x3e);
        constants[149] = 57 + 53 - 86 + 111 ^ 23 + 172 - 183 + 185;
        constants[150] = (0x2f ^ 1) + (64 + 108 - 91 + 75) - (0x53 ^ 0x7d) + (6 ^ 0x10);
        constants[151] = 0xa ^ 0x6f;
        constants[152] = (0xda ^ 0x91) + (0xdc ^ 0x98) - -(0x1f ^ 0x59) + (0x89 ^ 0x9b);
        constants[153] = 0xf8 ^ 0xa6;
        constants[154] = 49 + 92 - 93 + 95 ^ 49 + 44 - -61 + 27;
        constants[155] = 76 + 57 - -21 + 22;
        constants[156] = 0x17 ^ 0x7b;
        constants[157] = (0xb5 ^ 0x93) + (0x88 ^ 0x86) - -(0x73 ^ 0x22) + (0x6a ^ 0x6f);
        constants[158] = 0x4d ^ 0x37;
        constants[159] = 99 + 184 - 273 + 226;
        constants[160] = 70 + 164 - 126 + 136 ^ 3 + 0 - -5 + 173;
        constants[161] = 0 ^ 0x32 ^ (3 ^ 0x72);
        constants[162] = 0x63 ^ 0x1d ^ (0x6b ^ 0x55);
        constants[163] = 12 + 72 - -71 + 93;
        constants[164] = 108 + 30 - 134 + 137;
        constants[165] = (0xe3 ^ 0xba) + (0x30 ^ 0x25) - -(0x7e ^ 0x76) + (0x19 ^ 0x77);
        constants[166] = 5 + 24 - -13 + 108 + (60 + 61 - 21 + 56) - (190 + 71 - 134 + 84) + (0x31 ^ 0x70);
        constants[167] = (0x1e ^ 0x6b) + (0x21 ^ 0xb) - (0xb2 ^ 0x83) + (0x59 ^ 0x76);
        constants[168] = (0xb8 ^ 0xaf) + (0x6d ^ 0x5f) - (0x76 ^ 0x30) + (83 + 24 - 61 + 96);
        constants[169] = 0x17 ^ 0xf ^ (0xbe ^ 0xb5);
        constants[170] = 0xf4 ^ 0x90 ^ (0x24 ^ 0x35);
        constants[171] = 152 + 132 - 128 + 10;
        constants[172] = 0x90 ^ 0xc2 ^ (0xf4 ^ 0xb4);
        constants[173] = 0x94 ^ 0x9a ^ (0x19 ^ 0x6e);
        constants[174] = 38 + 99 - 54 + 136;
        constants[175] = 0xab ^ 0xbc;
        constants[176] = 159 + 62 - 135 + 109 ^ 131 + 87 - 81 + 4;
        constants[177] = 11 + 17 - 25 + 135 + (51 + 46 - 78 + 131) - (~0x6000 & 0x611e) + (8 + 35 - -49 + 108);
        constants[178] = 18 + 26 - -78 + 36;
        constants[179] = 103 + 124 - 133 + 128 + (102 + 9 - -62 + 13) - (36 + 111 - 15 + 91) + (0x55 ^ 0x17);
        constants[180] = 123 + 68 - 40 + 8;
        constants[181] = 0x45 ^ 1 ^ (0x25 ^ 0x28);
        constants[182] = 46 + 211 - 122 + 92;
        constants[183] = 104 + 42 - 21 + 17;
        constants[184] = 76 + 76 - 63 + 105;
        constants[185] = 89 + 2 - 2 + 165 ^ 134 + 164 - 107 + 2;
        constants[186] = (0x64 ^ 0xd) + (0x2a ^ 9) - -(0xb2 ^ 0xb4) + (0xd8 ^ 0xbd);
        constants[187] = 111 + 117 - 92 + 12 ^ 17 + 59 - -64 + 4;
        constants[188] = 0xb ^ 0x2e ^ (0x50 ^ 8);
        constants[189] = 0xa4 ^ 0xb6 ^ (0x50 ^ 0x4b);
        constants[190] = 188 + 10 - 117 + 108;
        constants[191] = 0xb1 ^ 0xc3 ^ (0xe9 ^ 0x85);
        constants[192] = (0xf7 ^ 0x8b) + (0xf6 ^ 0x80) - (120 + 14 - 74 + 103) + (101 + 20 - -7 + 17);
        constants[193] = (0xe6 ^ 0xb9) + (0x5e ^ 0xc) - (28 + 70 - 36 + 90) + (26 + 20 - 3 + 84);
        constants[194] = 0xc6 ^ 0xb6;
        constants[195] = 3 ^ 0x72;
        constants[196] = 0x92 ^ 0xb7 ^ (0xda ^ 0xb8);
        constants[197] = 117 + 120 - 172 + 121 + (0xec ^ 0xa3) - (38 + 75 - 73 + 172) + (78 + 93 - 28 + 12);
        constants[198] = (0x7a ^ 0x55) + (0x37 ^ 0x3e) - (1 ^ 0xb) + (137 + 81 - 65 + 8);
        constants[199] = (0x77 ^ 9) + (0x24 ^ 0x71) - (0x29 ^ 0x4d) + (0x12 ^ 0x57);
        constants[200] = 187 + 143 - 153 + 37;
        constants[201] = 0x89 ^ 0x8f;
        constants[202] = 156 + 188 - 132 + 26;
        constants[203] = 0x68 ^ 0x1e;
        constants[204] = 173 + 186 - 175 + 31;
        constants[205] = 186 + 168 - 217 + 62;
        constants[206] = 159 + 219 - 163 + 34;
        constants[207] = "  ".length();
        constants[208] = 12 + 119 - -76 + 46;
        constants[209] = 78 + 67 - 86 + 78;
        constants[210] = 0xed ^ 0x8b;
        constants[211] = 0xc9 ^ 0x8c;
        constants[212] = 0x2a ^ 0x7a;
        constants[213] = (0xf5 ^ 0x9d) + (0x41 ^ 0x2b) - (80 + 58 - 89 + 122) + (85 + 116 - 198 + 183);
        constants[214] = 141 + 97 - 116 + 100;
        constants[215] = 0x13 ^ 0x30;
        constants[216] = 9 ^ 4 ^ (0x31 ^ 0x51);
        constants[217] = 87 + 42 - 119 + 127 ^ 37 + 13 - 9 + 104;
        constants[218] = 73 + 123 - 47 + 20;
        constants[219] = 0xc1 ^ 0xa6;
        constants[220] = 99 + 107 - 37 + 64;
        constants[221] = 110 + 128 - 182 + 96 + (0xb1 ^ 0x95) - (67 + 83 - -10 + 24) + (20 + 18 - -84 + 51);
        constants[222] = 3 ^ 0x15;
        constants[223] = (0xa5 ^ 0x81) + (21 + 47 - -34 + 56) - (0x1b ^ 0x67) + (1 ^ 0x70);
        constants[224] = 118 + 137 - 174 + 67;
        constants[225] = 0xde ^ 0x8d;
        constants[226] = 179 + 132 - 158 + 51;
        constants[227] = 19 + 76 - -46 + 72 + (41 + 2 - -60 + 117) - (178 + 102 - 155 + 104) + (0x3c ^ 0x1f);
        constants[228] = 0x7e ^ 0x32;
        constants[229] = 27 + 1 - -56 + 58 ^ 89 + 165 - 76 + 19;
        constants[230] = 66 + 16 - -81 + 28;
        constants[231] = 0x5c ^ 0x4e ^ (1 ^ 0x2d);
        constants[232] = 0x5f ^ 0x59 ^ (0xec ^ 0xc1);
        constants[233] = 28 + 107 - 25 + 42 ^ 50 + 88 - 127 + 120;
        constants[234] = (0x7f ^ 0x70) + (170 + 61 - 126 + 100) - (0x4b ^ 0x65) + (0x38 ^ 0x17);
        constants[235] = 0x3d ^ 0x53;
        constants[236] = (0xf6 ^ 0xc5) + (0xbb ^ 0xbd) - -(0x5c ^ 0x64) + (0x76 ^ 0x32);
        constants[237] = 0xf0 ^ 0x80 ^ (0xf1 ^ 0xa5);
        constants[238] = 0x10 ^ 0x5a;
        constants[239] = 37 + 58 - -52 + 30 + (0x7d ^ 0x76) - (114 + 93 - 94 + 35) + (65 + 96 - 101 + 98);
        constants[240] = 126 + 28 - 40 + 15 + (0x27 ^ 0x14) - (0xd3 ^ 0xa1) + (0xe7 ^ 0x9b);
        constants[241] = 2 ^ 0x76;
        constants[242] = 23 + 33 - -74 + 57 + (62 + 166 - 225 + 185) - (~0x7694 & 0x77f7) + (24 + 182 - 24 + 4);
        constants[243] = "  ".length() + (0x6b ^ 0x18) - (0x83 ^ 0x91) + (0x90 ^ 0x8c);
        constants[244] = 0x18 ^ 0x3b ^ (0xda ^ 0x93);
        constants[245] = 108 + 49 - 46 + 91 ^ 78 + 164 - 205 + 137;
        constants[246] = 132 + 164 - 171 + 110;
        constants[247] = 135 + 86 - 88 + 48 ^ 12 + 77 - -5 + 43;
        constants[248] = (0x4c ^ 0x7d) + (0x69 ^ 0x57) - -(0x94 ^ 0xb1) + (0xf ^ 0x17);
        constants[249] = 0x1e ^ 0x2f ^ (0xc5 ^ 0x9d);
        constants[250] = (2 ^ 0x1c) + (10 + 111 - 101 + 163) - (45 + 195 - 85 + 43) + (49 + 22 - -96 + 19);
        constants[251] = 126 + 6 - 72 + 163;
        constants[252] = 0xf9 ^ 0xb0 ^ (0x38 ^ 0x2e);
        constants[253] = 162 + 239 - 316 + 160;
        constants[254] = 52 + 52 - 28 + 54;
        constants[255] = 121 + 35 - 102 + 134;
        constants[256] = (0xea ^ 0x88) + (0x45 ^ 0x57) - " ".length() + (0x15 ^ 0x24);
        constants[257] = 148 + 117 - 160 + 60 ^ 12 + 182 - 151 + 141;
        constants[258] = (0xc7 ^ 0x95) + (84 + 71 - 16 + 3) - (109 + 39 - -19 + 17) + (0x65 ^ 0x1c);
        constants[259] = (0xe3 ^ 0x82) + (0x95 ^ 0xad) - (0x7a ^ 0xa) + (0x60 ^ 0x3e);
        constants[260] = (0x43 ^ 0x4d) + (4 ^ 0x29) - (0x1c ^ 0x31) + (0xfd ^ 0x8f);
        constants[261] = 0x52 ^ 0x14;
        constants[262] = 95 + 171 - 257 + 207 + (83 + 80 - 153 + 157) - (156 + 85 - 210 + 183) + (0xef ^ 0xbe);
        constants[263] = (0xb9 ^ 0x85) + (0x57 ^ 0x46) - -(0x64 ^ 0x4b) + (0xb3 ^ 0xa5);
        constants[264] = 0x40 ^ 0x17;
        constants[265] = 0x7a ^ 0x65;
        constants[266] = 176 + 98 - 242 + 150;
    }

    private static GoldBlock site0(long p0, long p1) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (GoldBlock) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle handle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(n.class, "", type0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type0() {
        return MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType type1() {
        return MethodType.methodType(GoldBlock.class, new Class[]{long.class, long.class});
    }

    private static WorldGuardPlugin site1(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (WorldGuardPlugin) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type2() {
        return MethodType.methodType(WorldGuardPlugin.class, new Class[]{GoldBlock.class, long.class, long.class});
    }

    private static e site2(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (e) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type3() {
        return MethodType.methodType(e.class, new Class[]{GoldBlock.class, long.class, long.class});
    }

    private static m site3(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (m) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type4() {
        return MethodType.methodType(m.class, new Class[]{GoldBlock.class, long.class, long.class});
    }

    private static void site4(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type5() {
        return MethodType.methodType(void.class, new Class[]{GoldBlock.class, long.class, long.class});
    }

    private static void site5(GoldBlock p0, m p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(handle0(), MethodHandles.lookup(), "", type6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type6() {
        return MethodType.methodType(void.class, new Class[]{GoldBlock.class, m.class, long.class, long.class});
    }

    private static BukkitTask site6(m p0, Plugin p1, long p2, long p3, long p4, long p5) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(handle0(), MethodHandles.lookup(), "", type7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (BukkitTask) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type7() {
        return MethodType.methodType(BukkitTask.class, new Class[]{m.class, Plugin.class, long.class, long.class, long.class, long.class});
    }

    private static m site7(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (m) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void site8(Exception p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(handle0(), MethodHandles.lookup(), "", type8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type8() {
        return MethodType.methodType(void.class, new Class[]{Exception.class, long.class, long.class});
    }

    private static void site9(GoldBlock p0, WorldGuardPlugin p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type9() {
        return MethodType.methodType(void.class, new Class[]{GoldBlock.class, WorldGuardPlugin.class, long.class, long.class});
    }

    private static Plugin site10(PluginManager p0, String p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Plugin) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type10() {
        return MethodType.methodType(Plugin.class, new Class[]{PluginManager.class, String.class, long.class, long.class});
    }

    private static PluginManager site11(long p0, long p1) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(handle0(), MethodHandles.lookup(), "", type11()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type11() {
        return MethodType.methodType(PluginManager.class, new Class[]{long.class, long.class});
    }

    private static void site12(PluginManager p0, Listener p1, Plugin p2, long p3, long p4) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(handle0(), MethodHandles.lookup(), "", type12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type12() {
        return MethodType.methodType(void.class, new Class[]{PluginManager.class, Listener.class, Plugin.class, long.class, long.class});
    }

    private static PluginManager site13(Server p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(handle0(), MethodHandles.lookup(), "", type13()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type13() {
        return MethodType.methodType(PluginManager.class, new Class[]{Server.class, long.class, long.class});
    }

    private static Server site14(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(handle0(), MethodHandles.lookup(), "", type14()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Server) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type14() {
        return MethodType.methodType(Server.class, new Class[]{GoldBlock.class, long.class, long.class});
    }

    private static void site15(GoldBlock p0, e p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(handle0(), MethodHandles.lookup(), "", type15()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type15() {
        return MethodType.methodType(void.class, new Class[]{GoldBlock.class, e.class, long.class, long.class});
    }

    private static void site16(e p0, int p1, long p2, g p3, long p4, long p5) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(handle0(), MethodHandles.lookup(), "", type16()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type16() {
        return MethodType.methodType(void.class, new Class[]{e.class, int.class, long.class, g.class, long.class, long.class});
    }

    private static e site17(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (e) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void site18(e p0, int p1, long p2, g p3, long p4, long p5) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(handle0(), MethodHandles.lookup(), "", type16()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static e site19(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (e) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void site20(PluginCommand p0, CommandExecutor p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(handle0(), MethodHandles.lookup(), "", type17()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type17() {
        return MethodType.methodType(void.class, new Class[]{PluginCommand.class, CommandExecutor.class, long.class, long.class});
    }

    private static PluginCommand site21(GoldBlock p0, String p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(handle0(), MethodHandles.lookup(), "", type18()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type18() {
        return MethodType.methodType(PluginCommand.class, new Class[]{GoldBlock.class, String.class, long.class, long.class});
    }

    private static e site22(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (e) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void site23(Logger p0, String p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(handle0(), MethodHandles.lookup(), "", type19()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type19() {
        return MethodType.methodType(void.class, new Class[]{Logger.class, String.class, long.class, long.class});
    }

    private static Logger site24(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(handle0(), MethodHandles.lookup(), "", type20()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type20() {
        return MethodType.methodType(Logger.class, new Class[]{GoldBlock.class, long.class, long.class});
    }

    private static void site25(m p0, int p1, int p2, byte p3, long p4, long p5) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(handle0(), MethodHandles.lookup(), "", type21()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type21() {
        return MethodType.methodType(void.class, new Class[]{m.class, int.class, int.class, byte.class, long.class, long.class});
    }

    private static m site26(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (m) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void site27(m p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(handle0(), MethodHandles.lookup(), "", type22()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type22() {
        return MethodType.methodType(void.class, new Class[]{m.class, long.class, long.class});
    }

    private static m site28(GoldBlock p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (m) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void site29(Plugin p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(handle0(), MethodHandles.lookup(), "", type23()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type23() {
        return MethodType.methodType(void.class, new Class[]{Plugin.class, long.class, long.class});
    }

    // caches each linked call site, or the error its linking raised
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(31);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

/*
 * Turns a string and an int mask into a decoded string by XORing each character with hash codes
 * taken from the current call stack and from this class's own decoder method name, and caches each
 * result under its input string. On the first call it starts a helper thread whose run method
 * fills the shared key array, then waits for that thread to finish before reading the stack.
 */
package ru.alvonor.wtimechat;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class TimeChatPlayer$ActionBar extends Thread {
    /**
     * Five key parts written by init on the helper thread; the caller reads them only after join
     * returns.
     */
    private static volatile Object[] hashes;
    /**
     * Keyed by input string only, so a repeated input returns the stored result whatever mask the
     * second call passes.
     */
    private static HashMap cache;
    static {
        cache = new HashMap<String, String>();
    }
    private static String lookup(String s) { return (String) cache.get(s); }
    private static void store(String k, String v) { cache.put(k, v); }
    public TimeChatPlayer$ActionBar() { super(); }
    private static boolean isCached(String s) {
        return cache.containsKey(s);
    }
    /**
     * Blocks until init has filled hashes, so the decoding loop never sees a half-built array.
     */
    private static void warmUp() throws InterruptedException {
        TimeChatPlayer$ActionBar t = new TimeChatPlayer$ActionBar();
        t.start(); t.join();
    }
    // The name of this method, the name of this class and the caller's class and
    // method names all feed the key, so none of them can change.
    public static String _____5(Object raw, int mask) {
        try {
            String s = (String) raw;
            if(isCached(s)) return lookup(s);
            if(hashes == null) warmUp();
            StackTraceElement[] st = Thread.currentThread().getStackTrace();
            char[] chars = s.toCharArray();
            StringBuilder sb = new StringBuilder();
            try {
                for(int i = 0; i < chars.length; i++) {
                    // Key parts cycle by position: characters 0, 4, 8 use a stack frame's class
                    // name hash, 1, 5, 9 its method name hash, 2, 6, 10 hashes[1] and 3, 7, 11
                    // hashes[4], each also XORed with mask.
                    switch(i % 4) {
                        case 0: sb.append((char)(chars[i] ^ st[((Integer)hashes[3]) & 0xFF].getClassName().hashCode() ^ mask)); break;
                        case 1: sb.append((char)(chars[i] ^ st[((Integer)hashes[3]) & 0xFF].getMethodName().hashCode() ^ mask)); break;
                        case 2: sb.append((char)(chars[i] ^ ((Integer)hashes[1]) ^ mask)); break;
                        case 3: sb.append((char)(chars[i] ^ ((Integer)hashes[4]) ^ mask)); break;
                    }
                }
            } catch(Throwable e) {
                // a failing step keeps the characters decoded before it
            }
            String result = sb.toString();
            store(s, result);
            return result;
        } catch(Throwable e) { e.printStackTrace(); return null; }
    }
    @Override
    public void run() {
        init();
    }
    // Fills the key parts read by _____5 from this thread's stack and the decoder's name.
    private void init() {
        hashes = new Object[5];
        StackTraceElement[] st = this.getStackTrace();
        Method[] methods = TimeChatPlayer$ActionBar.class.getDeclaredMethods();
        Runtime r = Runtime.getRuntime();
        for(int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            // Finds the decoder by its (Object, int) to String signature rather than by name, and
            // keeps the hash of whatever name it has.
            if(m.getReturnType() == String.class && Arrays.equals(m.getParameterTypes(), new Class[]{Object.class, int.class})) {
                hashes[4] = m.getName().hashCode();
                break;
            }
        }
        int processors = r.availableProcessors();
        // With 4 processors this is (4 + 1) % 4 = 1, so hashes[3] becomes 2; with a single
        // processor it is (1 + 1) % 1 = 0, and hashes[3] becomes 0.
        hashes[0] = (processors + 1) % processors;
        hashes[1] = st[((Integer)hashes[0])].getClassName().hashCode();
        hashes[2] = st[((Integer)hashes[0])].getMethodName().hashCode();
        hashes[3] = (((Integer)hashes[0]) << 1);
    }
}

package ru.rendavik.limbo.utils;
import java.util.concurrent.TimeUnit;

import ru.rendavik.limbo.afkcommon.LPlayer$AFKListener$LPlayerManager;

public class TimeUtils {

    // When set, both formatters return null.
    private static boolean $assertionsOff;

    public TimeUtils() {
    }

    public static String getTime(long millis) {
        if ($assertionsOff) {
            return null;
        }
        if (millis < 2000L) {
            return LPlayer$AFKListener$LPlayerManager._____5("", 929885475);
        }
        long minutes = site$0(TimeUnit.MILLISECONDS, millis) - site$1(TimeUnit.HOURS, site$2(TimeUnit.MILLISECONDS, millis));
        long hours = site$3(TimeUnit.MILLISECONDS, millis) - site$4(TimeUnit.DAYS, site$5(TimeUnit.MILLISECONDS, millis));
        long totalDays = site$6(TimeUnit.MILLISECONDS, millis);
        long years = site$7(TimeUnit.MILLISECONDS, millis) / 365L;
        long days = totalDays % 365L;
        long seconds = site$8(TimeUnit.MILLISECONDS, millis)
                - site$9(TimeUnit.MINUTES, site$10(TimeUnit.MILLISECONDS, millis));
        String time = LPlayer$AFKListener$LPlayerManager._____5("", 387490248);

        if (years > 0) {
            time = site$11(site$12(site$13(site$14(site$15(new StringBuilder(), time), years),
                    LPlayer$AFKListener$LPlayerManager._____5("", 30336300)),
                    site$16(years,
                            LPlayer$AFKListener$LPlayerManager._____5("", 334753446),
                            LPlayer$AFKListener$LPlayerManager._____5("", 1373682770),
                            LPlayer$AFKListener$LPlayerManager._____5("", 730309403))));
            // separator only when a smaller unit follows
            if (days > 0 || hours > 0 || minutes > 0 || seconds > 0) {
                time = site$17(site$18(site$19(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 1671909830)));
            }
        }
        if (days > 0) {
            time = site$20(site$21(site$22(site$23(site$24(new StringBuilder(), time), days),
                    LPlayer$AFKListener$LPlayerManager._____5("", 1241635115)),
                    site$25(days,
                            LPlayer$AFKListener$LPlayerManager._____5("", -1347755943),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1457293755),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1232095209))));
            if (hours > 0 || minutes > 0 || seconds > 0) {
                time = site$26(site$27(site$28(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 160121)));
            }
        }
        if (hours > 0) {
            time = site$29(site$30(site$31(site$32(site$33(new StringBuilder(), time), hours),
                    LPlayer$AFKListener$LPlayerManager._____5("", -975234243)),
                    site$34(hours,
                            LPlayer$AFKListener$LPlayerManager._____5("", -187619206),
                            LPlayer$AFKListener$LPlayerManager._____5("", -238689636),
                            LPlayer$AFKListener$LPlayerManager._____5("", -66443168))));
            if (minutes > 0 || seconds > 0) {
                time = site$35(site$36(site$37(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 1601088073)));
            }
        }
        if (minutes > 0) {
            time = site$38(site$39(site$40(site$41(site$42(new StringBuilder(), time), minutes),
                    LPlayer$AFKListener$LPlayerManager._____5("", 382409169)),
                    site$43(minutes,
                            LPlayer$AFKListener$LPlayerManager._____5("", 557639435),
                            LPlayer$AFKListener$LPlayerManager._____5("", -658132961),
                            LPlayer$AFKListener$LPlayerManager._____5("", 2109621299))));
            if (seconds > 0) {
                time = site$44(site$45(site$46(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 559350541)));
            }
        }
        if (seconds > 0) {
            time = site$47(site$48(site$49(site$50(site$51(new StringBuilder(), time), seconds),
                    LPlayer$AFKListener$LPlayerManager._____5("", -1141902740)),
                    site$52(seconds,
                            LPlayer$AFKListener$LPlayerManager._____5("", 1370670061),
                            LPlayer$AFKListener$LPlayerManager._____5("", 1567907432),
                            LPlayer$AFKListener$LPlayerManager._____5("", -123953762))));
        }
        return time;
    }

    public static String getDefaultTime(long totalSeconds) {
        if ($assertionsOff) {
            return null;
        }
        if (totalSeconds < 1L) {
            return LPlayer$AFKListener$LPlayerManager._____5("", 1999065057);
        }
        long totalMinutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        long totalHours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        long totalDays = totalHours / 24L;
        long hours = totalHours % 24L;
        long years = totalDays / 365L;
        long days = totalDays % 365L;
        String time = LPlayer$AFKListener$LPlayerManager._____5("", -1354845681);

        if (years > 0) {
            time = site$53(site$54(site$55(site$56(site$57(new StringBuilder(), time), years),
                    LPlayer$AFKListener$LPlayerManager._____5("", -781004302)),
                    site$58(years,
                            LPlayer$AFKListener$LPlayerManager._____5("", 878485633),
                            LPlayer$AFKListener$LPlayerManager._____5("", -864787866),
                            LPlayer$AFKListener$LPlayerManager._____5("", -892698650))));
            // separator only when a smaller unit follows
            if (days > 0 || hours > 0 || minutes > 0 || seconds > 0) {
                time = site$59(site$60(site$61(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", -124981699)));
            }
        }
        if (days > 0) {
            time = site$62(site$63(site$64(site$65(site$66(new StringBuilder(), time), days),
                    LPlayer$AFKListener$LPlayerManager._____5("", -624643612)),
                    site$67(days,
                            LPlayer$AFKListener$LPlayerManager._____5("", -931900437),
                            LPlayer$AFKListener$LPlayerManager._____5("", 1916504079),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1066497607))));
            if (hours > 0 || minutes > 0 || seconds > 0) {
                time = site$68(site$69(site$70(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 186020498)));
            }
        }
        if (hours > 0) {
            time = site$71(site$72(site$73(site$74(site$75(new StringBuilder(), time), hours),
                    LPlayer$AFKListener$LPlayerManager._____5("", 795881850)),
                    site$76(hours,
                            LPlayer$AFKListener$LPlayerManager._____5("", 512732936),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1044887311),
                            LPlayer$AFKListener$LPlayerManager._____5("", 1562210873))));
            if (minutes > 0 || seconds > 0) {
                time = site$77(site$78(site$79(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 781408032)));
            }
        }
        if (minutes > 0) {
            time = site$80(site$81(site$82(site$83(site$84(new StringBuilder(), time), minutes),
                    LPlayer$AFKListener$LPlayerManager._____5("", -932536818)),
                    site$85(minutes,
                            LPlayer$AFKListener$LPlayerManager._____5("", 88776510),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1465152521),
                            LPlayer$AFKListener$LPlayerManager._____5("", 331898755))));
            if (seconds > 0) {
                time = site$86(site$87(site$88(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 542797509)));
            }
        }
        if (seconds > 0) {
            time = site$89(site$90(site$91(site$92(site$93(new StringBuilder(), time), seconds),
                    LPlayer$AFKListener$LPlayerManager._____5("", 1808840206)),
                    site$94(seconds,
                            LPlayer$AFKListener$LPlayerManager._____5("", -947747808),
                            LPlayer$AFKListener$LPlayerManager._____5("", -2146720656),
                            LPlayer$AFKListener$LPlayerManager._____5("", -75588552))));
        }
        return time;
    }
}

/*
 * Turns durations into text and turns a count-with-unit string into seconds. getTime and
 * getDefaultTime split a duration into years, days, hours, minutes and seconds, then build the
 * result one block per unit; each block passes a fresh StringBuilder, the text so far, the count,
 * a text from _____5 and a word chosen for that count through a chain of site helpers. longTime
 * reads a count and a unit text through sites and picks a multiplier from the first group of unit
 * checks that succeeds. Each site$ helper owns one slot of the shared Linkage.cells array and
 * links on its first call through the bootstrap handle that handle$0 caches in slot 1. A failed
 * link is stored in that slot and rethrown on every later call.
 */
package ru.rendavik.limbo.utils;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;

import ru.rendavik.limbo.afkcommon.LPlayer$AFKListener$LPlayerManager;
import ru.rendavik.limbo.listeners.AFKListener$LPlayerManager;

/**
 * Has only static members; the public constructor does nothing, so instances carry no state and
 * every method can be called without one.
 */
public class TimeUtils {

    // When set, both formatters return null.
    private static boolean $assertionsOff;

    public TimeUtils() {
    }

    /**
     * Builds the text for a duration in milliseconds. Five blocks run in a fixed order from years
     * down to seconds, and each runs only when its unit is above zero. Each block starts a new
     * StringBuilder seeded with the current time text and assigns the chain's result back to time,
     * so later blocks always see the output of earlier ones. The unit values come from sites typed
     * as type$1, which take a TimeUnit receiver passed as Object and a long.
     */
    public static String getTime(long millis) {
        // When the flag is set the method returns null before reading millis, so callers must be
        // ready for a null result.
        if ($assertionsOff) {
            return null;
        }
        // Every value below 2000 takes this branch, including zero and negative input, and returns
        // a fixed text from _____5 without any unit work. 1999 returns here, while 2000 goes on to
        // the split below.
        if (millis < 2000L) {
            return LPlayer$AFKListener$LPlayerManager._____5("", 929885475);
        }
        // minutes is a difference of two site results: site$0 on the raw millis, less site$1
        // called with TimeUnit.HOURS on the value that site$2 returns for the same millis. The
        // three calls use three separate cells, so each links on its own first use, innermost
        // first.
        long minutes = site$0(TimeUnit.MILLISECONDS, millis) - site$1(TimeUnit.HOURS, site$2(TimeUnit.MILLISECONDS, millis));
        // Same pattern as minutes with different sites: site$3 on millis, less site$4 called with
        // TimeUnit.DAYS on the result of site$5. A link failure in any of the three stops the
        // method with that site's error before any text is built.
        long hours = site$3(TimeUnit.MILLISECONDS, millis) - site$4(TimeUnit.DAYS, site$5(TimeUnit.MILLISECONDS, millis));
        // totalDays is used only for the days remainder below. Its site$6 call is separate from
        // the site$7 call that feeds years.
        long totalDays = site$6(TimeUnit.MILLISECONDS, millis);
        // Whole 365-day blocks with no leap days: a site$7 result of 800 gives years 2.
        long years = site$7(TimeUnit.MILLISECONDS, millis) / 365L;
        // The remainder after 365-day blocks, taken from site$6: 800 gives 70. The years and days
        // split matches only when site$6 and site$7 return the same count.
        long days = totalDays % 365L;
        // seconds follows the same shape: site$8 on millis, less site$9 called with
        // TimeUnit.MINUTES on what site$10 returns. It is computed last, but it is used by the
        // separator checks of every block above it.
        long seconds = site$8(TimeUnit.MILLISECONDS, millis)
                - site$9(TimeUnit.MINUTES, site$10(TimeUnit.MILLISECONDS, millis));
        // The starting text seeds the first block that runs, and it is returned unchanged when no
        // block runs.
        String time = LPlayer$AFKListener$LPlayerManager._____5("", 387490248);

        // Runs only for a positive year count. With zero years nothing for this unit reaches the
        // text, and the next block seeds from the unchanged starting text.
        if (years > 0) {
            // The builder passes from the innermost call outward. site$15 takes a new
            // StringBuilder and time, site$14 takes its result and years, site$13 takes a text
            // from _____5, and site$12 takes the word that site$16 chose for years out of three
            // texts. site$11 then turns the builder into the String assigned to time. All five
            // sites link on the first call that reaches this line.
            time = site$11(site$12(site$13(site$14(site$15(new StringBuilder(), time), years),
                    LPlayer$AFKListener$LPlayerManager._____5("", 30336300)),
                    site$16(years,
                            LPlayer$AFKListener$LPlayerManager._____5("", 334753446),
                            LPlayer$AFKListener$LPlayerManager._____5("", 1373682770),
                            LPlayer$AFKListener$LPlayerManager._____5("", 730309403))));
            // separator only when a smaller unit follows
            if (days > 0 || hours > 0 || minutes > 0 || seconds > 0) {
                // The separator uses a shorter chain: site$19 takes a new builder and time,
                // site$18 takes a text from _____5, and site$17 returns the String. It is kept
                // apart from the unit chain so it can be skipped when years is the last unit
                // written.
                time = site$17(site$18(site$19(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 1671909830)));
            }
        }
        // days is the remainder after 365-day blocks, so for non-negative input it lies in 0..364.
        // This block runs with or without the years block before it.
        if (days > 0) {
            // Same chain as the years block with its own sites: site$24 seeds with time, site$23
            // takes days, site$22 takes a text, site$21 takes the word from site$25, and site$20
            // produces the new time. Sharing sites with the years block would store one call site
            // for two positions, which is why each position has its own helper.
            time = site$20(site$21(site$22(site$23(site$24(new StringBuilder(), time), days),
                    LPlayer$AFKListener$LPlayerManager._____5("", 1241635115)),
                    site$25(days,
                            LPlayer$AFKListener$LPlayerManager._____5("", -1347755943),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1457293755),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1232095209))));
            // A separator follows days only when a smaller unit will be written. With hours,
            // minutes and seconds all zero, the text ends with the day word.
            if (hours > 0 || minutes > 0 || seconds > 0) {
                // Separator after days: site$28 seeds with time, site$27 takes a text from _____5,
                // and site$26 produces the String.
                time = site$26(site$27(site$28(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 160121)));
            }
        }
        // Runs only for a positive hour count. The count comes from the site$3 minus site$4
        // difference above.
        if (hours > 0) {
            // Hours chain: site$33 seeds with time, site$32 takes hours, site$31 takes a text,
            // site$30 takes the word from site$34, and site$29 turns the builder into the new
            // time.
            time = site$29(site$30(site$31(site$32(site$33(new StringBuilder(), time), hours),
                    LPlayer$AFKListener$LPlayerManager._____5("", -975234243)),
                    site$34(hours,
                            LPlayer$AFKListener$LPlayerManager._____5("", -187619206),
                            LPlayer$AFKListener$LPlayerManager._____5("", -238689636),
                            LPlayer$AFKListener$LPlayerManager._____5("", -66443168))));
            // Only minutes and seconds are checked, because they are the only units written after
            // hours.
            if (minutes > 0 || seconds > 0) {
                // Separator after hours: site$37 seeds, site$36 takes the separator text, and
                // site$35 produces the String.
                time = site$35(site$36(site$37(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 1601088073)));
            }
        }
        // Runs only for a positive minute count, taken from the site$0 minus site$1 difference.
        if (minutes > 0) {
            // Minutes chain: site$42 seeds with time, site$41 takes minutes, site$40 takes a text,
            // site$39 takes the word from site$43, and site$38 produces the new time.
            time = site$38(site$39(site$40(site$41(site$42(new StringBuilder(), time), minutes),
                    LPlayer$AFKListener$LPlayerManager._____5("", 382409169)),
                    site$43(minutes,
                            LPlayer$AFKListener$LPlayerManager._____5("", 557639435),
                            LPlayer$AFKListener$LPlayerManager._____5("", -658132961),
                            LPlayer$AFKListener$LPlayerManager._____5("", 2109621299))));
            // Seconds is the only unit written after minutes, so it alone decides whether a
            // separator follows.
            if (seconds > 0) {
                // Separator after minutes: site$46 seeds, site$45 takes the text, and site$44
                // produces the String.
                time = site$44(site$45(site$46(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 559350541)));
            }
        }
        // Seconds is written last, so this block has no separator step after it.
        if (seconds > 0) {
            // Seconds chain: site$51 seeds with time, site$50 takes seconds, site$49 takes a text,
            // site$48 takes the word from site$52, and site$47 produces the final time. site$52 is
            // the last helper that getTime reaches.
            time = site$47(site$48(site$49(site$50(site$51(new StringBuilder(), time), seconds),
                    LPlayer$AFKListener$LPlayerManager._____5("", -1141902740)),
                    site$52(seconds,
                            LPlayer$AFKListener$LPlayerManager._____5("", 1370670061),
                            LPlayer$AFKListener$LPlayerManager._____5("", 1567907432),
                            LPlayer$AFKListener$LPlayerManager._____5("", -123953762))));
        }
        // Returns the text after all blocks. When millis is at least 2000 but every unit came out
        // zero, this is the starting text unchanged.
        return time;
    }

    /**
     * Builds the same kind of text as getTime from a count of whole seconds, but derives every
     * unit with plain long division and remainder instead of through sites. Worked example: 90061
     * gives totalMinutes 1501 and seconds 1, totalHours 25 and minutes 1, totalDays 1 and hours 1,
     * years 0 and days 1. The day, hour, minute and second blocks each run, with a separator
     * between each pair and none after seconds.
     */
    public static String getDefaultTime(long totalSeconds) {
        // When the flag is set, null is returned before any arithmetic, the same as in getTime.
        if ($assertionsOff) {
            return null;
        }
        // Zero and every negative count return a fixed text from _____5 here, so the divisions and
        // remainders below only see positive values.
        if (totalSeconds < 1L) {
            return LPlayer$AFKListener$LPlayerManager._____5("", 1999065057);
        }
        // Each pair of lines takes the whole count of the next larger unit and the remainder left
        // in this one. For 125 seconds that gives totalMinutes 2 and seconds 5.
        long totalMinutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        // For 7200 seconds: totalMinutes 120, then totalHours 2 and minutes 0.
        long totalHours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        // A day is fixed at 24 hours: 100 hours gives totalDays 4 and hours 4.
        long totalDays = totalHours / 24L;
        long hours = totalHours % 24L;
        // Years are 365-day blocks with no leap days. 31536000 seconds gives totalDays 365, so
        // years is 1 and days is 0; only the year block runs, and since every smaller unit is zero
        // no separator follows it.
        long years = totalDays / 365L;
        long days = totalDays % 365L;
        // The starting text seeds the first block that runs, or is returned as is when every unit
        // is zero. With a positive input that cannot happen, because seconds, minutes or a larger
        // unit is then above zero.
        String time = LPlayer$AFKListener$LPlayerManager._____5("", -1354845681);

        // Runs only for at least 31536000 seconds, the first count that reaches one 365-day year.
        if (years > 0) {
            // Years chain for this method: site$57 seeds a new builder with time, site$56 takes
            // years, site$55 takes a text, site$54 takes the word from site$58, and site$53
            // produces the new time. These sites are separate from getTime's, so each method links
            // its own.
            time = site$53(site$54(site$55(site$56(site$57(new StringBuilder(), time), years),
                    LPlayer$AFKListener$LPlayerManager._____5("", -781004302)),
                    site$58(years,
                            LPlayer$AFKListener$LPlayerManager._____5("", 878485633),
                            LPlayer$AFKListener$LPlayerManager._____5("", -864787866),
                            LPlayer$AFKListener$LPlayerManager._____5("", -892698650))));
            // separator only when a smaller unit follows
            if (days > 0 || hours > 0 || minutes > 0 || seconds > 0) {
                // Separator after years: site$61 seeds with time, site$60 takes a text from
                // _____5, and site$59 produces the String.
                time = site$59(site$60(site$61(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", -124981699)));
            }
        }
        // days is below 365 here, so 400 total days gives years 1 and days 35, and both blocks
        // run.
        if (days > 0) {
            // Days chain: site$66 seeds, site$65 takes days, site$64 takes a text, site$63 takes
            // the word from site$67, and site$62 produces the new time.
            time = site$62(site$63(site$64(site$65(site$66(new StringBuilder(), time), days),
                    LPlayer$AFKListener$LPlayerManager._____5("", -624643612)),
                    site$67(days,
                            LPlayer$AFKListener$LPlayerManager._____5("", -931900437),
                            LPlayer$AFKListener$LPlayerManager._____5("", 1916504079),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1066497607))));
            // Same rule as getTime: a separator only when hours, minutes or seconds will still be
            // written.
            if (hours > 0 || minutes > 0 || seconds > 0) {
                // Separator after days: site$70 seeds, site$69 takes the text, and site$68
                // produces the String.
                time = site$68(site$69(site$70(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 186020498)));
            }
        }
        // hours is totalHours modulo 24, so it is in 0..23.
        if (hours > 0) {
            // Hours chain: site$75 seeds, site$74 takes hours, site$73 takes a text, site$72 takes
            // the word from site$76, and site$71 produces the new time.
            time = site$71(site$72(site$73(site$74(site$75(new StringBuilder(), time), hours),
                    LPlayer$AFKListener$LPlayerManager._____5("", 795881850)),
                    site$76(hours,
                            LPlayer$AFKListener$LPlayerManager._____5("", 512732936),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1044887311),
                            LPlayer$AFKListener$LPlayerManager._____5("", 1562210873))));
            // Minutes and seconds are the only units written after hours, so only they are checked
            // here.
            if (minutes > 0 || seconds > 0) {
                // Separator after hours: site$79 seeds, site$78 takes the text, and site$77
                // produces the String.
                time = site$77(site$78(site$79(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 781408032)));
            }
        }
        // minutes is totalMinutes modulo 60, in 0..59.
        if (minutes > 0) {
            // Minutes chain: site$84 seeds, site$83 takes minutes, site$82 takes a text, site$81
            // takes the word from site$85, and site$80 produces the new time.
            time = site$80(site$81(site$82(site$83(site$84(new StringBuilder(), time), minutes),
                    LPlayer$AFKListener$LPlayerManager._____5("", -932536818)),
                    site$85(minutes,
                            LPlayer$AFKListener$LPlayerManager._____5("", 88776510),
                            LPlayer$AFKListener$LPlayerManager._____5("", -1465152521),
                            LPlayer$AFKListener$LPlayerManager._____5("", 331898755))));
            // A separator after minutes depends on seconds alone: 120 seconds gives minutes 2 and
            // seconds 0, so the text ends after the minute word.
            if (seconds > 0) {
                // Separator after minutes: site$88 seeds, site$87 takes the text, and site$86
                // produces the String.
                time = site$86(site$87(site$88(new StringBuilder(), time),
                        LPlayer$AFKListener$LPlayerManager._____5("", 542797509)));
            }
        }
        // seconds is totalSeconds modulo 60, in 0..59, and it is written last without a separator.
        if (seconds > 0) {
            // Seconds chain: site$93 seeds, site$92 takes seconds, site$91 takes a text, site$90
            // takes the word from site$94, and site$89 produces the final time.
            time = site$89(site$90(site$91(site$92(site$93(new StringBuilder(), time), seconds),
                    LPlayer$AFKListener$LPlayerManager._____5("", 1808840206)),
                    site$94(seconds,
                            LPlayer$AFKListener$LPlayerManager._____5("", -947747808),
                            LPlayer$AFKListener$LPlayerManager._____5("", -2146720656),
                            LPlayer$AFKListener$LPlayerManager._____5("", -75588552))));
        }
        // For any positive input at least one block has run, so the result is the output of the
        // last block that ran.
        return time;
    }

	
	
	/**
	 * Converts a count with a unit into seconds: years, days, hours, minutes or seconds.
	 * Returns 0 when the count is not a number or the unit is not recognised.
	 */
	public static long longTime(String time) {
		// With the flag set, a fixed long is returned without reading time.
		if ($assertionsOff)
			return -5739480982998099923L;
		// raw is what site$95 returns for the whole input and two texts from _____5. It is used
		// only in the unit checks below; the count comes from a separate site$97 call on the
		// original time, so the two readings of the input do not depend on each other.
		String raw = site$95(time, LPlayer$AFKListener$LPlayerManager._____5("", -956858419),
				LPlayer$AFKListener$LPlayerManager._____5("", 1635250180));
		// count is an int because site$96 returns int. The multipliers below widen the result to
		// long on return.
		int count;
		// site$97 gives a String from time and two texts, and site$96 turns that String into an
		// int. Linkage.pass rethrows the target's exception object unchanged, which is why this
		// catch for NumberFormatException still sees it through the site.
		try {
			count = site$96(site$97(time,
					LPlayer$AFKListener$LPlayerManager._____5("", -791576921),
					LPlayer$AFKListener$LPlayerManager._____5("", -1676420516)));
		} catch (NumberFormatException e) {
			return 0L;
		}
		// The groups are tested in order: years, days, hours, minutes, seconds. The first group
		// with a true check decides the multiplier, so if raw passes keys from two groups the
		// larger unit wins. Within a group, || stops at the first true call, so later sites in
		// that group may never link. 31536000 is 365 × 86400, so count 2 gives 63072000.
		if (site$98(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1338893512))
				|| site$99(raw, LPlayer$AFKListener$LPlayerManager._____5("", 333299812))
				|| site$100(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1356238663)))
			return count * 31536000L;
		// Day group, tried only after all three year checks are false. 86400 is 24 × 3600, so
		// count 3 gives 259200; the L suffix keeps the product in long.
		if (site$101(raw, LPlayer$AFKListener$LPlayerManager._____5("", -926670395))
				|| site$102(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1579276398))
				|| site$103(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1087905447)))
			return count * 86400L;
		// Hour group: 3600 seconds per hour, so count 5 gives 18000.
		if (site$104(raw, LPlayer$AFKListener$LPlayerManager._____5("", 557448532))
				|| site$105(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1303575901))
				|| site$106(raw, LPlayer$AFKListener$LPlayerManager._____5("", 2123831878)))
			return count * 3600;
		// The minute group tests four keys rather than three. 60 seconds per minute, so count 10
		// gives 600.
		if (site$107(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1439147457))
				|| site$108(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1044961164))
				|| site$109(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1250249545))
				|| site$110(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1243298239)))
			return count * 60;
		// The seconds group also has four keys and returns the count as is, widened from int to
		// long.
		if (site$111(raw, LPlayer$AFKListener$LPlayerManager._____5("", 854355842))
				|| site$112(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1438976536))
				|| site$113(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1872384580))
				|| site$114(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1260949303)))
			return count;
		// Reached when none of the seventeen unit checks returned true. In that case every one of
		// sites site$98 to site$114 has been called once.
		return 0L;
	}
	
	/**
	 * Picks the word form for a count: the first for counts ending in 1, the second for
	 * counts ending in 2-4, the third otherwise and for counts ending in 11-14.
	 */
	public static String formatTime(long count, String _1, String _2, String _5) {
		// With the flag set, null is returned and no form is chosen.
		if ($assertionsOff)
			return null;
		// Checked before the last digit so that 11 to 14 take _5 even though their last digit is 1
		// to 4. 12 and 112 both return here, while 21 (remainder 21) skips this test and reaches
		// case 1. For a negative count the remainder is negative, so this test is false.
		if (count % 100 > 10 && count % 100 < 15)
			return _5;
		// count % 10 lies in -9..9, so the int cast loses nothing. A negative count such as -1
		// gives -1, matches no case and returns _5, and zero also falls to default.
		switch ((int) (count % 10)) {
		case 1:
			return _1;
		case 2:
		case 3:
		case 4:
			return _2;
		default:
			return _5;
		}
	}
	
	/**
	 * Uses cell 0. Cell 1 belongs to handle$0, so each later site$k uses cell k + 1, ending at 115
	 * for site$114, the last slot of the 116-long array.
	 */
	private static long site$0(Object receiver, long value) {
		// A null cell means this site has not been linked yet. Once keep has stored either a call
		// site or an error, the cell is never replaced, so later calls skip straight to the
		// invoke.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// If two threads both read null, both call Linkage.site. keep stores only the
				// first result, and each thread continues with whatever the cell holds, so all
				// callers end up on one call site.
				linked = Linkage.keep(0,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				// BootstrapMethodError from Linkage.site, and an error that handle$0 rethrows, are
				// both LinkageErrors and land here. Storing the error means later calls rethrow it
				// without retrying the link. An Error of any other kind is not caught and leaves
				// the cell empty, so the next call tries again.
				linked = Linkage.keep(0, null, cause);
			}
		}
		try {
			// linked.get() throws a stored error inside this try, so a failed link reaches the
			// caller as that same error through pass. The (long) cast and the (Object, long)
			// argument types form the call type that invokeExact checks, and it must equal type$1.
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Finds the bootstrap as a static method of AFKListener$LPlayerManager with type$0 and caches
	 * the handle in cell 1. Every site calls this while linking, so a failure here is stored once
	 * in cell 1 and is then stored again in the cell of each site that tries to link.
	 */
	private static MethodHandle handle$0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// type$0 has seven Object parameters, one for each value a site passes after the
				// handle to Linkage.site: the lookup, a name, a MethodType, an int flag and three
				// strings.
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(AFKListener$LPlayerManager.class, "",
								type$0()),
						null);
			} catch (ReflectiveOperationException cause) {
				// A missing method, refused access or similar reflective failure becomes the
				// matching LinkageError through Linkage.failure, so it can be stored in the same
				// field as a linkage failure.
				linked = Linkage.keep(1, null, Linkage.failure(cause));
			} catch (LinkageError cause) {
				linked = Linkage.keep(1, null, cause);
			}
		}
		// get() throws the stored error when the lookup failed. Since handle$0() is evaluated
		// inside each site's try block, that error is caught there as a LinkageError and stored in
		// the site's cell too.
		return (MethodHandle) linked.get();
	}
	
	/**
	 * The Object return type lets Linkage.site test the bootstrap's result with instanceof before
	 * treating it as a CallSite.
	 */
	private static MethodType type$0() {
		return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class,
				Object.class, Object.class });
	}
	
	/**
	 * Shape of site$0 to site$10: a long result from an Object receiver and a long. The receiver
	 * is declared as Object, so the TimeUnit constants from getTime pass without a more specific
	 * parameter type.
	 */
	private static MethodType type$1() {
		return MethodType.methodType(long.class, new Class[] { Object.class, long.class });
	}
	
	/**
	 * Cell 2. Called with TimeUnit.HOURS and the result of site$2, and its value is subtracted
	 * from site$0's in the minutes line.
	 */
	private static long site$1(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(2, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Cell 3. Its result is the long argument of site$1, so on a first call it is linked and
	 * invoked before site$1 is linked.
	 */
	private static long site$2(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(3, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Cell 4. Gives the first term of the hours difference, from TimeUnit.MILLISECONDS and the raw
	 * millis.
	 */
	private static long site$3(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(4, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Cell 5. Called with TimeUnit.DAYS on the result of site$5, and its value is subtracted from
	 * site$3's.
	 */
	private static long site$4(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(5, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Cell 6. Takes the raw millis; its result becomes the argument of site$4.
	 */
	private static long site$5(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(6, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Cell 7. Its result is stored as totalDays and used only for the days remainder.
	 */
	private static long site$6(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(7, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Cell 8. Its result is divided by 365 to give years.
	 */
	private static long site$7(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(8, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Cell 9. Gives the first term of the seconds difference.
	 */
	private static long site$8(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(9, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	
	/**
	 * Cell 10. Called with TimeUnit.MINUTES on the result of site$10, and its value is subtracted
	 * from site$8's.
	 */
	private static long site$9(Object receiver, long value) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage.keep(10, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage.pass(cause);
		}
	}
	


    // Each site$ method links its call site on first use, caches it in Linkage and invokes its target.
    private static long site$10(Object receiver, long value) {
        // Cell 11, the last of the type$1 sites. Its value for the raw millis feeds site$9.
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                // The last argument to site is 1 here. site$16 is the only one here that passes 0.
                // The encoded strings are passed on unchanged and are only read inside
                // Linkage.site.
                linked = Linkage.keep(11, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200d\u200f\u2006\u2001\u2009\u2004\u2001\u200e\u200f\u200f", type$1(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b23\u0b24\u0b39",
                        "\u0bc5\u0bde\u0bfc\u0bd8\u0bdf\u0bc4\u0bc5\u0bd4\u0bc2",
                        "\u209c\u20fe\u209d\u20fe"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            // Any Throwable from the target goes through Linkage.pass, so callers see whatever
            // pass produces rather than a checked Throwable.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 12. Turns the finished years-block builder into the String that getTime assigns to
     * time. The declared type$2 and the (String) cast must stay in step for invokeExact.
     */
    private static String site$11(Object value) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200b\u200d\u200e\u200d\u2005\u2006\u2008\u200c\u200b\u200b", type$2(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * One Object in, a String out. Every site that ends a chain and produces the next value of
     * time has this shape.
     */
    private static MethodType type$2() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Cell 13. Receives the builder after the text from _____5, together with the word that
     * site$16 chose, and returns the builder for site$11.
     */
    private static StringBuilder site$12(Object builder, String value) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2000\u200b\u2005\u2003\u200f\u2005\u200c\u200f\u200e\u2000", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * A builder and a String in, a StringBuilder out; most helpers share this shape. The builder
     * is declared as Object, so the cast on the result is the only place where StringBuilder is
     * required.
     */
    private static MethodType type$3() {
        return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, String.class});
    }

    /**
     * Cell 14. Receives the builder after the years count and a text from _____5, and its result
     * goes to site$12.
     */
    private static StringBuilder site$13(Object builder, String value) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2009\u2000\u200c\u2003\u2009\u200e\u200a\u200d\u2006\u2004", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 15, typed with type$4 because it takes the long years count. Its input is the builder
     * returned by site$15.
     */
    private static StringBuilder site$14(Object builder, long value) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200f\u2006\u200c\u2005\u2008\u2001\u200c\u2007\u2006\u2001", type$4(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The long variant of type$3. It is used where a count is passed instead of text, so a long
     * passes without boxing.
     */
    private static MethodType type$4() {
        return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, long.class});
    }

    /**
     * Cell 16. The first link of the years chain: it receives a new StringBuilder and the current
     * time text.
     */
    private static StringBuilder site$15(Object builder, String value) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200c\u2000\u200d\u2004\u200e\u2008\u200a\u2005\u200a\u2007", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 17. Same parameter shape as formatTime, a long and three Strings giving a String. It
     * receives years and three texts from _____5, and its result is passed to site$12. It passes 0
     * as the flag, as every type$5 helper does.
     */
    private static String site$16(long number, String first, String second, String third) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2006\u2003\u200e\u2007\u200c\u200c\u2004\u200e\u2002\u2009", type$5(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4",
                        "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(number, first, second, third);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The count comes first and the three texts after it, in the same order the callers pass the
     * texts from _____5.
     */
    private static MethodType type$5() {
        return MethodType.methodType(String.class, new Class[]{long.class, String.class, String.class, String.class});
    }

    /**
     * Cell 18. Turns the builder from the separator chain after years into the new time.
     */
    private static String site$17(Object value) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2002\u2006\u200f\u2008\u200a\u2009\u200b\u2009\u2007\u2001", type$2(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 19. Receives the seeded builder and the separator text, and returns the builder for
     * site$17.
     */
    private static StringBuilder site$18(Object builder, String value) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2008\u2004\u2000\u200f\u2001\u2004\u2006\u2002\u2009\u2007", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 20. Seeds the separator chain with a new StringBuilder and the current time.
     */
    private static StringBuilder site$19(Object builder, String value) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200f\u2002\u200d\u2006\u200b\u2005\u200c\u2000\u2009\u2003", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 21. Turns the finished days-block builder into the new time in getTime.
     */
    private static String site$20(Object value) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2008\u2003\u2001\u200a\u2009\u2000\u200c\u2004\u2004\u2008", type$2(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 22. Receives the builder and the word that site$25 chose for days.
     */
    private static StringBuilder site$21(Object builder, String value) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2001\u2005\u200a\u200d\u2008\u2008\u2003\u2001\u2009\u2006", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 23. Receives the builder after the days count and a text from _____5.
     */
    private static StringBuilder site$22(Object builder, String value) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2000\u2006\u2007\u2006\u2007\u2004\u2005\u2007\u2007\u200a", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


/*
 * Call-site helpers that build StringBuilder and String values through cached
 * linkage cells. Each helper fetches its cell, links it on first use, and
 * invokes the target.
 */
	private static StringBuilder site$23(Object builder, long value) {
		// Cell 24. Takes the long days count, which is why it uses type$4 instead of type$3.
		Linkage linked = Linkage.cells.get(24);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(24, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2007\u2008\u2004\u200d\u200e\u2001\u200c\u200e\u2006\u2004", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(24, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			// Every failure from the target, checked or not, is handed to Linkage.pass. The
			// helper then rethrows whatever that returns, which keeps the method free of a throws
			// clause.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 25. The first link of the days chain in getTime: a new builder and the current time.
	 */
	private static StringBuilder site$24(Object builder, String value) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(25, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200d\u2009\u200d\u2009\u200d\u2002\u2009\u2006\u2002\u200c", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(25, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 26. Chooses among three texts for the days count; its String result goes to site$21.
	 */
	private static String site$25(long number, String first, String second, String third) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(26, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2002\u2009\u200f\u200a\u200f\u2008\u200d\u200c\u2009\u2008", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(26, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(number, first, second, third);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 27. Produces time after the separator that follows days.
	 */
	private static String site$26(Object value) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(27, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2004\u200e\u200e\u200d\u2007\u2007\u2008\u200b\u200a\u2007", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(27, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 28. Receives the separator text for the days block.
	 */
	private static StringBuilder site$27(Object builder, String value) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(28, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200e\u2008\u2003\u200e\u200e\u2007\u2003\u2004\u200f\u200d", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(28, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 29. Seeds the separator chain after days with a new builder and time.
	 */
	private static StringBuilder site$28(Object builder, String value) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(29, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2003\u200f\u2006\u2008\u200c\u2004\u2002\u200a\u200e\u2003", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(29, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 30. Produces time at the end of the hours block in getTime.
	 */
	private static String site$29(Object value) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(30, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200e\u200c\u2008\u2001\u2005\u2007\u200e\u200c\u200d\u2006", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(30, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 31. Receives the builder and the word that site$34 chose for hours.
	 */
	private static StringBuilder site$30(Object builder, String value) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(31, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2005\u2000\u2000\u200a\u2006\u2003\u200f\u2000\u2000\u2009", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(31, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 32. Receives the builder after the hours count and a text from _____5.
	 */
	private static StringBuilder site$31(Object builder, String value) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(32, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2006\u200c\u2009\u2006\u2007\u2008\u2002\u2002\u2001\u2004", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(32, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 33. Takes the long hours count.
	 */
	private static StringBuilder site$32(Object builder, long value) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(33, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200a\u200b\u2000\u2006\u2008\u2007\u2000\u2001\u2003\u2007", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(33, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 34. Seeds the hours chain with a new builder and the current time.
	 */
	private static StringBuilder site$33(Object builder, String value) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(34, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2000\u200a\u2003\u200a\u200d\u2005\u2005\u2007\u2008\u200b", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(34, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 35. Chooses among three texts for the hours count; its result feeds site$30.
	 */
	private static String site$34(long number, String first, String second, String third) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(35, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2001\u200f\u2005\u2006\u2006\u200b\u2003\u2004\u2009\u200f", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(35, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(number, first, second, third);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 36. Produces time after the separator that follows hours.
	 */
	private static String site$35(Object value) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(36, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2000\u200e\u200c\u200b\u200e\u200f\u200f\u200d\u2008\u2004", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(36, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

/*
 * Call-site helpers: each one links its call site on first use, caches it by index
 * and then invokes the linked target.
 */


    private static StringBuilder site$36(final Object receiver, final String text) {
        // Cell 37. Seeds the separator chain after hours with a new builder and time.
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                // The arguments go to Linkage.site in a fixed order: handle, lookup, name, type,
                // a flag, then three strings. The lookup must be created here so the link resolves
                // with this class's access rights.
                linked = Linkage.keep(37, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2006\u2008\u2002\u200f\u2007\u2000\u2009\u2001\u200e\u2000", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 38. Receives the separator text after hours, and its result goes to site$35.
     */
    private static StringBuilder site$37(final Object receiver, final String text) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2007\u2006\u200b\u200f\u200c\u2000\u200f\u2009\u2007\u2006", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 39. Produces time at the end of the minutes block in getTime.
     */
    private static String site$38(final Object receiver) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2007\u2004\u2008\u200b\u200b\u2007\u2002\u2001\u200e\u200d", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 40. Receives the builder and the word that site$43 chose for minutes.
     */
    private static StringBuilder site$39(final Object receiver, final String text) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2000\u2005\u2003\u2004\u2001\u200b\u2000\u200e\u2009\u2000", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 41. Receives the builder after the minutes count and a text from _____5.
     */
    private static StringBuilder site$40(final Object receiver, final String text) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200a\u2004\u2006\u200a\u2001\u2000\u2006\u2008\u2000\u2005", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 42. Takes the long minutes count from the site$0 minus site$1 difference.
     */
    private static StringBuilder site$41(final Object receiver, final long number) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2004\u2007\u2000\u2004\u2001\u2003\u2006\u2008\u2009\u2000", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, number);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 43. Seeds the minutes chain with a new builder and the current time.
     */
    private static StringBuilder site$42(final Object receiver, final String text) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200c\u2002\u2008\u200e\u200e\u2006\u200e\u2003\u2003\u2005", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 44. Chooses among three texts for the minutes count; its result feeds site$39.
     */
    private static String site$43(final long number, final String first, final String second, final String third) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2000\u200f\u200f\u2001\u2009\u200e\u200e\u2004\u200f\u2007", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            // The argument order (number, first, second, third) must match type$5 position by
            // position. Swapping two String arguments would still pass the type check and fail
            // silently instead.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(number, first, second, third);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 45. Produces time after the separator that follows minutes; it runs only when seconds
     * is positive.
     */
    private static String site$44(final Object receiver) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200f\u2004\u200b\u200a\u2001\u2005\u2008\u2001\u2002\u200f", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 46. Receives the separator text after minutes.
     */
    private static StringBuilder site$45(final Object receiver, final String text) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200d\u2007\u2008\u2002\u2004\u2003\u2009\u2002\u2007\u200c", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 47. Seeds the separator chain after minutes.
     */
    private static StringBuilder site$46(final Object receiver, final String text) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200c\u2007\u200b\u2005\u2006\u200f\u200c\u200c\u2002\u2004", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 48. Produces the final time of the seconds block, which is the last text getTime can
     * build.
     */
    private static String site$47(final Object receiver) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200f\u2001\u2006\u2005\u200b\u2008\u2003\u2000\u200d\u200c", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Cell 49. Receives the builder and the word that site$52 chose for seconds.
     */
    private static StringBuilder site$48(final Object receiver, final String text) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2009\u2004\u2003\u2002\u2006\u2001\u2007\u200d\u2009\u200e", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


/*
 * Private helpers that fetch a linked call site from a cache, link it on first use,
 * invoke it to build or format text, and rethrow any failure.
 */

    /**
     * The number passed to Linkage.cells.get is always one above this method's own suffix (here
     * 50 for site$49). Each site method must keep a distinct index, because two methods sharing
     * one would reuse a call site linked with the other's type.
     */
    private static StringBuilder site$49(Object receiver, String arg) {
        // Cell 50. Receives the builder after the seconds count and a text from _____5, and
        // returns the builder for site$48.
        Linkage cell = Linkage.cells.get(50);
        if (cell == null) {
            try {
                cell = Linkage.keep(50, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u2009\u2002\u200b\u2005\u200f\u200a\u2005\u200b", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(50, null, t);
            }
        }
        // Only Throwable from the invocation reaches this catch, and it is always rethrown through
        // Linkage.pass. Nothing here is swallowed or turned into a default value.
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static StringBuilder site$50(Object receiver, long arg) {
        // Cell 51. Takes the long seconds count from the site$8 minus site$9 difference.
        Linkage cell = Linkage.cells.get(51);
        if (cell == null) {
            try {
                cell = Linkage.keep(51, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u200b\u200e\u200e\u2009\u200b\u200a\u2004\u2002\u200f", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(51, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static StringBuilder site$51(Object receiver, String arg) {
        // Cell 52. Seeds the seconds chain with a new builder and the current time.
        Linkage cell = Linkage.cells.get(52);
        if (cell == null) {
            try {
                cell = Linkage.keep(52, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200f\u2004\u2009\u200a\u2006\u200e\u2004\u2001\u2002", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(52, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static String site$52(long number, String first, String second, String third) {
        // Cell 53. Chooses among three texts for the seconds count. It is the last helper getTime
        // reaches.
        Linkage cell = Linkage.cells.get(53);
        if (cell == null) {
            try {
                cell = Linkage.keep(53, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2000\u2003\u200e\u2003\u200f\u2004\u200b\u2000\u2002", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(53, null, t);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(number, first, second, third);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static String site$53(Object value) {
        // Cell 54. The first helper used by getDefaultTime: it produces time at the end of that
        // method's years block.
        Linkage cell = Linkage.cells.get(54);
        if (cell == null) {
            try {
                cell = Linkage.keep(54, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200f\u200c\u2004\u2002\u200f\u2005\u2005\u2007\u2002", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(54, null, t);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static StringBuilder site$54(Object receiver, String arg) {
        // Cell 55. Receives the builder and the word that site$58 chose for years in
        // getDefaultTime.
        Linkage cell = Linkage.cells.get(55);
        if (cell == null) {
            try {
                cell = Linkage.keep(55, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2008\u2004\u200f\u200a\u200c\u200d\u2002\u2001\u2008", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(55, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static StringBuilder site$55(Object receiver, String arg) {
        // Cell 56. Receives the builder after the years count and a text from _____5.
        Linkage cell = Linkage.cells.get(56);
        if (cell == null) {
            try {
                cell = Linkage.keep(56, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2007\u2007\u200e\u200e\u2004\u200d\u200f\u2002\u2000", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(56, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static StringBuilder site$56(Object receiver, long arg) {
        // Cell 57. Takes the long years count, totalDays / 365.
        Linkage cell = Linkage.cells.get(57);
        if (cell == null) {
            try {
                cell = Linkage.keep(57, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200e\u200a\u2007\u2007\u2004\u2002\u200d\u200e\u2000", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(57, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static StringBuilder site$57(Object receiver, String arg) {
        // Cell 58. Seeds getDefaultTime's years chain with a new builder and time.
        Linkage cell = Linkage.cells.get(58);
        if (cell == null) {
            try {
                cell = Linkage.keep(58, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200d\u2000\u2003\u200a\u2000\u2004\u2009\u2000\u2004", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(58, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static String site$58(long number, String first, String second, String third) {
        // Cell 59. Chooses among three texts for years in getDefaultTime; 1 year and 2 years are
        // passed the same three texts, and the count alone decides.
        Linkage cell = Linkage.cells.get(59);
        if (cell == null) {
            try {
                cell = Linkage.keep(59, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2009\u2005\u200f\u200e\u2002\u200e\u200e\u2006\u2003", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(59, null, t);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(number, first, second, third);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static String site$59(Object value) {
        // Cell 60. Produces time after the separator that follows years in getDefaultTime.
        Linkage cell = Linkage.cells.get(60);
        if (cell == null) {
            try {
                cell = Linkage.keep(60, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u200c\u200a\u200e\u200a\u200b\u2006\u2003\u200a\u200e", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(60, null, t);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static StringBuilder site$60(Object receiver, String arg) {
        // Cell 61. Receives the separator text after years.
        Linkage cell = Linkage.cells.get(61);
        if (cell == null) {
            try {
                cell = Linkage.keep(61, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u2001\u2000\u200d\u2002\u200e\u2005\u2003\u200b", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(61, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }

    private static StringBuilder site$61(Object receiver, String arg) {
        // Cell 62. Seeds the separator chain after years.
        Linkage cell = Linkage.cells.get(62);
        if (cell == null) {
            try {
                cell = Linkage.keep(62, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2005\u2004\u200b\u2000\u200a\u2009\u2005\u2006\u200f", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage.keep(62, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage.pass(t2);
        }
    }


/**
 * Private helpers that each fetch a linked call site from a cache, link it on
 * first use, and invoke its target.
 */
  private static String site$62(Object value) {
    // Cell 0x3F, which is 63, so the cell-plus-one scheme still holds in hex. Produces time at the
    // end of getDefaultTime's days block.
    Linkage linked = Linkage.cells.get(0x3F);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x3F, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2002\u2006\u2005\u2000\u200F\u200B\u2005\u200A\u2007\u200E", TimeUtils.type$2(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BC5\u0BDE\u0BE2\u0BC5\u0BC3\u0BD8\u0BDF\u0BD6", "\u209C\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x3F, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$63(Object builder, String text) {
    // Cell 0x40, 64. Receives the builder and the word that site$67 chose for days.
    Linkage linked = Linkage.cells.get(0x40);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x40, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2001\u2000\u2004\u2007\u2008\u2001\u2008\u2006\u2005\u2009", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x40, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$64(Object builder, String text) {
    // Cell 0x41, 65. Receives the builder after the days count and a text from _____5.
    Linkage linked = Linkage.cells.get(0x41);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x41, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2000\u2000\u2000\u2007\u2006\u2002\u200E\u2005\u2005\u2004", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x41, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$65(Object builder, long number) {
    // Cell 0x42, 66. Takes the long days count, which lies in 0..364.
    Linkage linked = Linkage.cells.get(0x42);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x42, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u200E\u200B\u2003\u200E\u2008\u2002\u200A\u2005\u2004\u2005", TimeUtils.type$4(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20FE\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x42, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, number);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$66(Object builder, String text) {
    // Cell 0x43, 67. Seeds the days chain with a new builder and the current time.
    Linkage linked = Linkage.cells.get(0x43);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x43, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2004\u200F\u2005\u2006\u2007\u2002\u200F\u2007\u2002\u2007", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x43, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String site$67(long number, String first, String second, String third) {
    // Cell 0x44, 68. Chooses among three texts for days; the flag 0x00 is the same 0 that the
    // other type$5 helpers pass.
    Linkage linked = Linkage.cells.get(0x44);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x44, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2009\u2005\u200B\u200F\u2009\u2006\u2000\u2009\u2005\u200C", TimeUtils.type$5(), 0x00, "\u0B3F\u0B38\u0B63\u0B38\u0B23\u0B24\u0B3B\u0B28\u0B3F\u0B3E\u0B2C\u0B21\u0B3E\u0B39\u0B38\u0B29\u0B24\u0B22\u0B63\u0B21\u0B24\u0B20\u0B2F\u0B22\u0B63\u0B38\u0B39\u0B24\u0B21\u0B3E\u0B63\u0B19\u0B24\u0B20\u0B28\u0B18\u0B39\u0B24\u0B21\u0B3E", "\u0BD7\u0BDE\u0BC3\u0BDC\u0BD0\u0BC5\u0BE5\u0BD8\u0BDC\u0BD4", "\u209C\u20FE\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x44, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(number, first, second, third);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String site$68(Object value) {
    // Cell 0x45, 69. Produces time after the separator that follows days.
    Linkage linked = Linkage.cells.get(0x45);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x45, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2001\u2003\u2002\u2007\u2009\u200B\u2002\u200E\u200D\u200D", TimeUtils.type$2(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BC5\u0BDE\u0BE2\u0BC5\u0BC3\u0BD8\u0BDF\u0BD6", "\u209C\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x45, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$69(Object builder, String text) {
    // Cell 0x46, 70. Receives the separator text after days.
    Linkage linked = Linkage.cells.get(0x46);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x46, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u200A\u200E\u200C\u2004\u200F\u200B\u2003\u200E\u2003\u2008", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x46, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$70(Object builder, String text) {
    // Cell 0x47, 71. Seeds the separator chain after days.
    Linkage linked = Linkage.cells.get(0x47);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x47, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2001\u200D\u2002\u2001\u2000\u200A\u2009\u200F\u2008\u200E", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x47, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String site$71(Object value) {
    // Cell 0x48, 72. Produces time at the end of getDefaultTime's hours block.
    Linkage linked = Linkage.cells.get(0x48);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x48, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2004\u2006\u2001\u2004\u2008\u2003\u2007\u2009\u2006\u200F", TimeUtils.type$2(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BC5\u0BDE\u0BE2\u0BC5\u0BC3\u0BD8\u0BDF\u0BD6", "\u209C\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x48, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$72(Object builder, String text) {
    // Cell 0x49, 73. Receives the builder and the word that site$76 chose for hours.
    Linkage linked = Linkage.cells.get(0x49);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x49, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2007\u200F\u200B\u2009\u2006\u200F\u2007\u200F\u2000\u2005", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x49, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$73(Object builder, String text) {
    // Cell 0x4A, 74. Receives the builder after the hours count and a text from _____5.
    Linkage linked = Linkage.cells.get(0x4A);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x4A, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u200F\u2007\u2001\u2001\u200B\u200B\u200D\u2003\u200E\u2003", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x4A, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$74(Object builder, long number) {
    // Cell 0x4B, 75. Takes the long hours count, totalHours % 24.
    Linkage linked = Linkage.cells.get(0x4B);
    if (linked == null) {
      try {
        linked = Linkage.keep(0x4B, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u200A\u2005\u2002\u200C\u2003\u2000\u2004\u200C\u200F\u200E", TimeUtils.type$4(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20FE\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0x4B, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, number);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /*
   * site$75 to site$87 (cells 76 to 88) are absent from the first commit; they are written from their callers in
   * getDefaultTime, in the shape of their neighbours. Their link data is absent too and stays empty, as at the
   * stripped sites: nothing is decoded or filled in, so they link (or fail to) through the same bootstrap.
   */

  private static StringBuilder site$75(Object builder, String text) {
    // Cell 76. The first link of getDefaultTime's hours chain: a new builder and the current time.
    Linkage linked = Linkage.cells.get(76);
    if (linked == null) {
      try {
        linked = Linkage.keep(76, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$3(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(76, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String site$76(long number, String first, String second, String third) {
    // Cell 77. Chooses among three texts for hours in getDefaultTime; its result feeds site$72.
    Linkage linked = Linkage.cells.get(77);
    if (linked == null) {
      try {
        linked = Linkage.keep(77, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$5(), 0, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(77, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(number, first, second, third);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String site$77(Object value) {
    // Cell 78. Produces time after the separator that follows hours.
    Linkage linked = Linkage.cells.get(78);
    if (linked == null) {
      try {
        linked = Linkage.keep(78, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$2(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(78, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$78(Object builder, String text) {
    // Cell 79. Receives the separator text after hours.
    Linkage linked = Linkage.cells.get(79);
    if (linked == null) {
      try {
        linked = Linkage.keep(79, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$3(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(79, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$79(Object builder, String text) {
    // Cell 80. Seeds the separator chain after hours.
    Linkage linked = Linkage.cells.get(80);
    if (linked == null) {
      try {
        linked = Linkage.keep(80, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$3(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(80, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String site$80(Object value) {
    // Cell 81. Produces time at the end of getDefaultTime's minutes block.
    Linkage linked = Linkage.cells.get(81);
    if (linked == null) {
      try {
        linked = Linkage.keep(81, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$2(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(81, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$81(Object builder, String text) {
    // Cell 82. Receives the builder and the word that site$85 chose for minutes.
    Linkage linked = Linkage.cells.get(82);
    if (linked == null) {
      try {
        linked = Linkage.keep(82, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$3(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(82, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$82(Object builder, String text) {
    // Cell 83. Receives the builder after the minutes count and a text from _____5.
    Linkage linked = Linkage.cells.get(83);
    if (linked == null) {
      try {
        linked = Linkage.keep(83, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$3(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(83, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$83(Object builder, long number) {
    // Cell 84. Takes the long minutes count, totalMinutes % 60.
    Linkage linked = Linkage.cells.get(84);
    if (linked == null) {
      try {
        linked = Linkage.keep(84, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$4(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(84, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, number);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$84(Object builder, String text) {
    // Cell 85. Seeds the minutes chain with a new builder and the current time.
    Linkage linked = Linkage.cells.get(85);
    if (linked == null) {
      try {
        linked = Linkage.keep(85, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$3(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(85, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String site$85(long number, String first, String second, String third) {
    // Cell 86. Chooses among three texts for minutes; its result feeds site$81.
    Linkage linked = Linkage.cells.get(86);
    if (linked == null) {
      try {
        linked = Linkage.keep(86, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$5(), 0, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(86, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(number, first, second, third);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String site$86(Object value) {
    // Cell 87. Produces time after the separator that follows minutes, which runs only when
    // seconds is positive.
    Linkage linked = Linkage.cells.get(87);
    if (linked == null) {
      try {
        linked = Linkage.keep(87, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$2(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(87, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static StringBuilder site$87(Object builder, String text) {
    // Cell 88. Receives the separator text after minutes.
    Linkage linked = Linkage.cells.get(88);
    if (linked == null) {
      try {
        linked = Linkage.keep(88, Linkage.site(TimeUtils.handle$0(), MethodHandles.lookup(), "", TimeUtils.type$3(), 1, "", "", ""), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(88, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

// Private static helpers that each fetch a cached call site, link it on first use
// (remembering a linkage failure instead), and invoke its target with their arguments.

    private static StringBuilder site$88(Object builder, String part) {
        // Cell 89. Seeds the separator chain after minutes with a new builder and time.
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage.keep(89,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2004\u2009\u200e\u2007\u200f\u2009\u2003\u200b\u2004", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(89, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            // Anything thrown by the target, or the stored failure, is handed to Linkage.pass.
            // Its result is thrown here so the method never falls through without a return value.
            throw Linkage.pass(thrown);
        }
    }

    private static String site$89(Object builder) {
        // Cell 90. Produces the final time of getDefaultTime's seconds block.
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage.keep(90,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2001\u200e\u2009\u200a\u2008\u200e\u2001\u200f\u2005", type$2(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(90, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder site$90(Object builder, String part) {
        // Cell 91. Receives the builder and the word that site$94 chose for seconds.
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage.keep(91,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u200a\u2005\u2006\u2002\u200f\u200a\u2002\u200c\u200d", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(91, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder site$91(Object builder, String part) {
        // Cell 92. Receives the builder after the seconds count and a text from _____5.
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage.keep(92,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2006\u2005\u200d\u200d\u200a\u2004\u200c\u200e\u2006", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(92, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder site$92(Object builder, long value) {
        // Cell 93. Takes the long seconds count, totalSeconds % 60.
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage.keep(93,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2008\u200f\u200b\u200f\u2002\u200f\u200a\u200a\u200c", type$4(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(93, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder site$93(Object builder, String part) {
        // Cell 94. Seeds getDefaultTime's seconds chain with a new builder and the current time.
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage.keep(94,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u200e\u2006\u2004\u2001\u2008\u2003\u200c\u2002\u2001", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(94, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This site and site$96 pass 0 where the other sites pass 1 to Linkage.site. The two kinds
     * must not be swapped when copying this pattern.
     */
    private static String site$94(long number, String first, String second, String third) {
        // Cell 95. The last formatter helper, used for seconds in getDefaultTime; its result goes
        // to site$90.
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage.keep(95,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u200c\u2002\u200e\u2009\u200d\u2006\u2005\u200f\u200a", type$5(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4",
                        "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(95, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(number, first, second, third);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String site$95(Object message, String first, String second) {
        // Cell 96, typed with type$6. Called once per longTime with the whole input and two texts
        // from _____5; its String result becomes raw.
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage.keep(96,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2005\u2000\u2000\u2002\u2001\u200a\u2001\u200f\u2000", type$6(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4\u0bf0\u0bdd\u0bdd",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(96, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(message, first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * An Object and two Strings in, a String out. It is shared by site$95 and site$97, which
     * differ only in their cell, their first link string and where their result goes.
     */
    private static MethodType type$6() {
        return MethodType.methodType(String.class, new Class[]{Object.class, String.class, String.class});
    }

    private static int site$96(String message) {
        // Cell 97, typed with type$7 and one of only two shapes besides type$5 whose helper passes
        // the flag 0. An exception from the target, such as NumberFormatException for text that is
        // not a number, reaches longTime's catch unchanged through pass.
        Linkage linked = Linkage.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage.keep(97,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2002\u2003\u2006\u2007\u2006\u200c\u200f\u2000\u2007", type$7(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f",
                        "\u0bc1\u0bd0\u0bc3\u0bc2\u0bd4\u0bf8\u0bdf\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(97, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * A String in, a primitive int out. The (int) cast in site$96 matches it, so invokeExact
     * accepts the call without boxing.
     */
    private static MethodType type$7() {
        return MethodType.methodType(int.class, new Class[]{String.class});
    }

    private static String site$97(Object message, String first, String second) {
        // Cell 98. Takes the same inputs as site$95 but is a separate site; its String result is
        // handed straight to site$96 to become the count.
        Linkage linked = Linkage.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage.keep(98,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2004\u2003\u2003\u200b\u2000\u2002\u2008\u2002\u200c", type$6(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4\u0bf0\u0bdd\u0bdd",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(98, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(message, first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean site$98(Object message, String marker) {
        // Cell 99. The first of the three year checks in longTime, comparing raw with a text from
        // _____5.
        Linkage linked = Linkage.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage.keep(99,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200e\u2008\u2005\u2003\u200e\u200e\u2002\u200d\u200c", type$8(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(99, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * An Object and a String in, a primitive boolean out. The boolean return lets longTime join
     * the checks with || directly.
     */
    private static MethodType type$8() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class, String.class});
    }

    private static boolean site$99(Object message, String marker) {
        // Cell 100. The second year check, reached only when site$98 returned false.
        Linkage linked = Linkage.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage.keep(100,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2002\u2006\u200e\u2002\u200b\u2001\u200e\u200c\u200a", type$8(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(100, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean site$100(Object message, String marker) {
        // Cell 101. The last year check; when it is false, longTime moves on to the day group.
        Linkage linked = Linkage.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage.keep(101,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2007\u200b\u2009\u2007\u2007\u2004\u200f\u2001\u2005", type$8(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(101, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static boolean site$101(Object message, String marker) {
        // Cell 102. The first day check, reached only after all three year checks are false.
        Linkage r = Linkage.cells.get(102);
        if (r == null) {
            try {
                r = Linkage.keep(102,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2001\u2006\u200a\u2000\u200c\u200c\u2004\u200e\u200b\u2007",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(102, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$102(Object message, String marker) {
        // Cell 103. The second day check.
        Linkage r = Linkage.cells.get(103);
        if (r == null) {
            try {
                r = Linkage.keep(103,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200f\u2007\u2004\u2005\u2005\u2004\u200d\u2005\u2001\u200b",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(103, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$103(Object message, String marker) {
        // Cell 104. The last day check before the hour group.
        Linkage r = Linkage.cells.get(104);
        if (r == null) {
            try {
                r = Linkage.keep(104,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2003\u2007\u2002\u2004\u2004\u2000\u2000\u200c\u200b\u2005",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(104, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$104(Object message, String marker) {
        // Cell 105. The first hour check.
        Linkage r = Linkage.cells.get(105);
        if (r == null) {
            try {
                r = Linkage.keep(105,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200d\u200f\u200b\u200e\u200f\u200e\u200f\u200b\u2009\u200a",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(105, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$105(Object message, String marker) {
        // Cell 106. The second hour check.
        Linkage r = Linkage.cells.get(106);
        if (r == null) {
            try {
                r = Linkage.keep(106,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2007\u2002\u200a\u200c\u2000\u2008\u200c\u2001\u2009\u2005",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(106, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$106(Object message, String marker) {
        // Cell 107. The last hour check before the minute group.
        Linkage r = Linkage.cells.get(107);
        if (r == null) {
            try {
                r = Linkage.keep(107,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2006\u2003\u2001\u2006\u2006\u2002\u2000\u2009\u200a\u2008",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(107, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$107(Object message, String marker) {
        // Cell 108. The first of the four minute checks.
        Linkage r = Linkage.cells.get(108);
        if (r == null) {
            try {
                r = Linkage.keep(108,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2000\u2009\u2009\u2007\u2001\u200b\u200f\u2006\u2002\u200b",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(108, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$108(Object message, String marker) {
        // Cell 109. The second minute check.
        Linkage r = Linkage.cells.get(109);
        if (r == null) {
            try {
                r = Linkage.keep(109,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200a\u2007\u2005\u2003\u2007\u200c\u200f\u200d\u200e\u2004",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(109, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$109(Object message, String marker) {
        // Cell 110. The third minute check.
        Linkage r = Linkage.cells.get(110);
        if (r == null) {
            try {
                r = Linkage.keep(110,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2007\u2006\u2000\u200a\u2008\u200e\u2001\u200c\u2002\u2006",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(110, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$110(Object message, String marker) {
        // Cell 111. The fourth minute check. When it passes, longTime returns count * 60.
        Linkage r = Linkage.cells.get(111);
        if (r == null) {
            try {
                r = Linkage.keep(111,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2001\u200b\u2009\u2003\u2005\u200c\u2005\u2001\u2004\u2006",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(111, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$111(Object message, String marker) {
        // Cell 112. The first of the four second checks.
        Linkage r = Linkage.cells.get(112);
        if (r == null) {
            try {
                r = Linkage.keep(112,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2001\u2000\u2008\u200b\u200c\u2004\u2005\u2007\u2008\u200b",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(112, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$112(Object message, String marker) {
        // Cell 113. The second second check.
        Linkage r = Linkage.cells.get(113);
        if (r == null) {
            try {
                r = Linkage.keep(113,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2006\u2006\u2002\u2009\u200d\u2000\u2004\u2001\u2006\u2002",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(113, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$113(Object message, String marker) {
        // Cell 114. The third second check.
        Linkage r = Linkage.cells.get(114);
        if (r == null) {
            try {
                r = Linkage.keep(114,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2006\u200a\u200b\u200f\u2007\u2003\u200f\u2003\u2004\u2000",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(114, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean site$114(Object message, String marker) {
        // Cell 115, the highest index in use and the last slot of the 116-long cells array. When
        // this check is false, longTime returns 0.
        Linkage r = Linkage.cells.get(115);
        if (r == null) {
            try {
                r = Linkage.keep(115,
                    Linkage.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200c\u2000\u2003\u2000\u200c\u2005\u2008\u2003\u2007\u200d",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage.keep(115, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // Holds a lazily linked call site, or the error its linking failed with.
    private static final class Linkage {
        /**
         * The linked object: a CallSite in a site's cell or the bootstrap MethodHandle in cell 1.
         * It is null whenever error is set.
         */
        final Object value;
        /**
         * The failure from linking, or null on success. Each Linkage holds exactly one of the two,
         * because the helpers pass null for the other.
         */
        final LinkageError error;

        /**
         * Both fields are final, so a Linkage published through the atomic array is seen fully
         * built by every thread.
         */
        Linkage(Object o, LinkageError e) {
            value = o;
            error = e;
        }

        /**
         * 116 slots: slot 0 for site$0, slot 1 for handle$0, and slots 2 to 115 for site$1 to
         * site$114. AtomicReferenceArray gives each slot compare-and-set and cross-thread
         * visibility without locks. A new helper needs a slot below the length, or get throws
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells
            = new AtomicReferenceArray<>(116);

        // The first result stored in a cell wins; later ones are dropped.
        static Linkage keep(int i, Object o, LinkageError e) {
            // compareAndSet succeeds only on an empty slot, so a failure stored by one thread is
            // never overwritten by another thread's success, and a stored success is never
            // overwritten by a failure.
            cells.compareAndSet(i, null, new Linkage(o, e));
            // Reading the slot again returns the winner, which may be another thread's Linkage
            // rather than the one just built.
            return cells.get(i);
        }

        Object get() {
            // Throws the stored error on every call, so a failed link keeps failing with the same
            // error object for as long as the class is loaded.
            if (error != null) {
                throw error;
            }
            return value;
        }

        // Rethrows any throwable without having to declare it.
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // The cast to T is erased, so the throwable is thrown as it is, checked or not. At the
            // call sites T is inferred as RuntimeException, so no throws clause is needed; the
            // RuntimeException return type only lets callers write throw in front of the call.
            throw (T) t;
        }

        /**
         * Runs the bootstrap with args spread over its parameters, then checks that the result is
         * a CallSite and that its target's type equals args[2], the MethodType each helper passes
         * third. That equality is what lets the helpers call invokeExact with fixed argument and
         * cast types.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // invokeWithArguments adapts each argument to the bootstrap's Object parameters,
                // boxing the int flag as an Integer.
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) { throw new ClassCastException(); }
                // A mismatch here would otherwise show up later as a WrongMethodTypeException on
                // the first invokeExact; checking now lets it be stored as a link failure instead.
                if (!((CallSite) site).getTarget().type().equals(args[2])) { throw new WrongMethodTypeException(); }
                return site;
            } catch (Error e) {
                // Errors raised by the bootstrap, LinkageErrors included, pass through unwrapped,
                // so the helper's catch stores them as they are.
                throw e;
            } catch (Throwable e) {
                // Everything else, including the ClassCastException and WrongMethodTypeException
                // thrown just above, becomes a BootstrapMethodError. That is a LinkageError, so
                // the calling helper catches it and stores it in its cell.
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError. A LinkageError cause is returned
         * directly; otherwise the default is IncompatibleClassChangeError, replaced by
         * IllegalAccessError, NoSuchMethodError or NoSuchFieldError when the exception is of the
         * matching type.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) { return (LinkageError) e.getCause(); }
            // The three type checks below are separate ifs, but these exception classes do not
            // extend one another, so at most one of them replaces the default.
            LinkageError f = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                f = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                f = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                f = new NoSuchFieldError(e.getMessage());
            }
            // initCause is called once, on a freshly created error. The cause is e's own cause
            // when it has one and e itself otherwise, so the reflective detail stays in the chain.
            f.initCause(e.getCause() == null ? e : e.getCause());
            return f;
        }
    }
}

package ru.rendavik.limbo.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import ru.rendavik.limbo.afkcommon.LPlayer$AFKListener$LPlayerManager;
import ru.rendavik.limbo.listeners.AFKListener$LPlayerManager;

public class TimeUtils {
	
	private static boolean $assertionsOff;
	
	/**
	 * Converts a count with a unit into seconds: years, days, hours, minutes or seconds.
	 * Returns 0 when the count is not a number or the unit is not recognised.
	 */
	public static long longTime(String time) {
		if ($assertionsOff)
			return -5739480982998099923L;
		String raw = site$95(time, LPlayer$AFKListener$LPlayerManager._____5("", -956858419),
				LPlayer$AFKListener$LPlayerManager._____5("", 1635250180));
		int count;
		try {
			count = site$96(site$97(time,
					LPlayer$AFKListener$LPlayerManager._____5("", -791576921),
					LPlayer$AFKListener$LPlayerManager._____5("", -1676420516)));
		} catch (NumberFormatException e) {
			return 0L;
		}
		if (site$98(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1338893512))
				|| site$99(raw, LPlayer$AFKListener$LPlayerManager._____5("", 333299812))
				|| site$100(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1356238663)))
			return count * 31536000L;
		if (site$101(raw, LPlayer$AFKListener$LPlayerManager._____5("", -926670395))
				|| site$102(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1579276398))
				|| site$103(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1087905447)))
			return count * 86400L;
		if (site$104(raw, LPlayer$AFKListener$LPlayerManager._____5("", 557448532))
				|| site$105(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1303575901))
				|| site$106(raw, LPlayer$AFKListener$LPlayerManager._____5("", 2123831878)))
			return count * 3600;
		if (site$107(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1439147457))
				|| site$108(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1044961164))
				|| site$109(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1250249545))
				|| site$110(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1243298239)))
			return count * 60;
		if (site$111(raw, LPlayer$AFKListener$LPlayerManager._____5("", 854355842))
				|| site$112(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1438976536))
				|| site$113(raw, LPlayer$AFKListener$LPlayerManager._____5("", 1872384580))
				|| site$114(raw, LPlayer$AFKListener$LPlayerManager._____5("", -1260949303)))
			return count;
		return 0L;
	}
	
	/**
	 * Picks the word form for a count: the first for counts ending in 1, the second for
	 * counts ending in 2-4, the third otherwise and for counts ending in 11-14.
	 */
	public static String formatTime(long time_in_tick, String _1, String _2, String _5) {
		if ($assertionsOff)
			return null;
		if (time_in_tick % 100 > 10 && time_in_tick % 100 < 15)
			return _5;
		switch ((int) (time_in_tick % 10)) {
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
	
	private static long site$0(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(0, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static MethodHandle handle$0() {
		Linkage$ linked = Linkage$.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage$.keep(1,
						MethodHandles.lookup().findStatic(AFKListener$LPlayerManager.class, "",
								type$0()),
						null);
			} catch (ReflectiveOperationException cause) {
				linked = Linkage$.keep(1, null, Linkage$.failure(cause));
			} catch (LinkageError cause) {
				linked = Linkage$.keep(1, null, cause);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	private static MethodType type$0() {
		Class<?>[] parameters = new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class,
				Object.class, Object.class };
		return MethodType.methodType(Object.class, parameters);
	}
	
	private static MethodType type$1() {
		Class<?>[] parameters = new Class[] { Object.class, long.class };
		return MethodType.methodType(long.class, parameters);
	}
	
	private static long site$1(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage$.keep(2,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(2, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static long site$2(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage$.keep(3,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(3, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static long site$3(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage$.keep(4,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(4, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static long site$4(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage$.keep(5,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(5, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static long site$5(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage$.keep(6,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(6, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static long site$6(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage$.keep(7,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(7, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static long site$7(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage$.keep(8,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(8, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static long site$8(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage$.keep(9,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(9, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
	private static long site$9(Object receiver, long value) {
		Linkage$ linked = Linkage$.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage$.keep(10,
						Linkage$.site(handle$0(), MethodHandles.lookup(),
								"", type$1(), 1,
								"", "",
								""),
						null);
			} catch (LinkageError cause) {
				linked = Linkage$.keep(10, null, cause);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
		} catch (Throwable cause) {
			throw Linkage$.pass(cause);
		}
	}
	
}

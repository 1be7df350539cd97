package ru.rendavik.universaljoiner.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;

/**
 * Call-site helpers: each one links its call site on first use, caches it in
 * Linkage$ and invokes its target afterwards.
 */
public class Utils {

	private static StringBuilder site$40(Object builder, String value) {
		Linkage$ link = Linkage$.cells.get(41);
		if (link == null) {
			try {
				link = Linkage$.keep(41, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u2007\u200d\u2009\u2004\u2009\u2002\u2008\u2003\u2008", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(41, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$41(Object builder, String value) {
		Linkage$ link = Linkage$.cells.get(42);
		if (link == null) {
			try {
				link = Linkage$.keep(42, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2003\u2008\u2007\u2004\u2000\u200f\u2004\u200a\u200f", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(42, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$42(Object target, CharSequence first, CharSequence second) {
		Linkage$ link = Linkage$.cells.get(43);
		if (link == null) {
			try {
				link = Linkage$.keep(43, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u2007\u2002\u200d\u200e\u200e\u2009\u2002\u200b\u200f", type$16(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(43, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(target, first, second);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$43(String value) {
		Linkage$ link = Linkage$.cells.get(44);
		if (link == null) {
			try {
				link = Linkage$.keep(44, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2005\u200b\u200d\u200b\u2002\u2003\u2009\u2007\u2002", type$17(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(44, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$44(Object builder) {
		Linkage$ link = Linkage$.cells.get(45);
		if (link == null) {
			try {
				link = Linkage$.keep(45, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2008\u2006\u200e\u200b\u200d\u2004\u2002\u200c\u200d\u200c", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(45, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$45(Object builder, int value) {
		Linkage$ link = Linkage$.cells.get(46);
		if (link == null) {
			try {
				link = Linkage$.keep(46, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200b\u200d\u2005\u2009\u2000\u200d\u200c\u2002\u200f\u2001", type$18(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(46, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$46(Object builder, String value) {
		Linkage$ link = Linkage$.cells.get(47);
		if (link == null) {
			try {
				link = Linkage$.keep(47, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2005\u200c\u2000\u2008\u200f\u2004\u2009\u2008\u2004", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(47, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$47(Object builder, String value) {
		Linkage$ link = Linkage$.cells.get(48);
		if (link == null) {
			try {
				link = Linkage$.keep(48, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200f\u2005\u200e\u2007\u2000\u2002\u2009\u2002\u2004\u200d", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(48, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$48(Object builder, String value) {
		Linkage$ link = Linkage$.cells.get(49);
		if (link == null) {
			try {
				link = Linkage$.keep(49, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2008\u2001\u2003\u200c\u2002\u2008\u200d\u200c\u2006", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(49, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$49(Object target, CharSequence first, CharSequence second) {
		Linkage$ link = Linkage$.cells.get(50);
		if (link == null) {
			try {
				link = Linkage$.keep(50, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u2001\u2008\u2001\u2003\u2007\u2001\u200c\u2007\u200c", type$16(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(50, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(target, first, second);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$50(String value) {
		Linkage$ link = Linkage$.cells.get(51);
		if (link == null) {
			try {
				link = Linkage$.keep(51, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u200a\u200f\u200e\u2002\u2003\u2002\u200f\u2000\u2005", type$17(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(51, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$51(Object builder) {
		Linkage$ link = Linkage$.cells.get(52);
		if (link == null) {
			try {
				link = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200e\u200f\u2005\u200e\u2007\u2006\u2004\u2001\u2009\u2003", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(52, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$52(Object builder, int value) {
		Linkage$ link = Linkage$.cells.get(53);
		if (link == null) {
			try {
				link = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200b\u2002\u200d\u2009\u2002\u2004\u2004\u200f\u200d\u2006", type$18(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(53, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

}

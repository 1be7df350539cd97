package ru.rendavik.limbo.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;

/*
 * Call-site helpers that build StringBuilder and String values through cached
 * linkage cells. Each helper fetches its cell, links it on first use, and
 * invokes the target.
 */
public class TimeUtils
{
	/**
	 * Appends a long to a builder through cell 24. The cell number is always one more than the
	 * helper's own suffix, so a renumbered or added helper must keep that pairing, or two helpers
	 * will share a cached target.
	 */
	private static StringBuilder site$23(Object builder, long value) {
		// A null cell means the site has not been linked yet. Once a result is kept, whether a
		// site or an error, this branch is skipped on later calls.
		Linkage$ linked = Linkage$.cells.get(24);
		if (linked == null)
		{
			try
			{
				// The integer before the strings differs between helpers: 1 for the builder and
				// single-value helpers, 0 for the four-argument string helpers. The shared string
				// argument is the same only among helpers with the same flag, so the flag and that
				// string travel together.
				linked = Linkage$.keep(24, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2008\u2004\u200d\u200e\u2001\u200c\u200e\u2006\u2004", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				// A failed link is stored in the cell alongside its error rather than left null.
				// Later calls therefore do not repeat the link attempt, and they reach the error
				// through linked.get() below.
				linked = Linkage$.keep(24, null, error);
			}
		}
		try
		{
			// invokeExact matches the call's static types exactly, including this cast and the
			// declared parameter types. Widening value to Object or dropping the cast would no
			// longer match the type passed at link time and would throw WrongMethodTypeException.
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			// Every failure from the target, checked or not, is handed to Linkage$.pass. The
			// helper then rethrows whatever that returns, which keeps the method free of a throws
			// clause.
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Appends a String to a builder through cell 25, linked with type$3(). The receiver is
	 * declared Object, so the exact call type has Object in the first position, not StringBuilder.
	 */
	private static StringBuilder site$24(Object builder, String value) {
		Linkage$ linked = Linkage$.cells.get(25);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(25, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u2009\u200d\u2009\u200d\u2002\u2009\u2006\u2002\u200c", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(25, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Builds a String from one long and three strings through cell 26, linked with type$5() and
	 * flag 0. The argument order value, prefix, infix, suffix is part of the exact call type and
	 * must not be reordered.
	 */
	private static String site$25(long value, String prefix, String infix, String suffix) {
		Linkage$ linked = Linkage$.cells.get(26);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(26, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u2009\u200f\u200a\u200f\u2008\u200d\u200c\u2009\u2008", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(26, null, error);
			}
		}
		try
		{
			// The four arguments are passed in declaration order. Swapping any two String
			// arguments still matches the type but would change the result silently.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value, prefix, infix, suffix);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Converts a single Object to a String through cell 27, linked with type$2(). Whatever the
	 * target does with a null value is decided by the linked target, not here.
	 */
	private static String site$26(Object value) {
		Linkage$ linked = Linkage$.cells.get(27);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(27, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2004\u200e\u200e\u200d\u2007\u2007\u2008\u200b\u200a\u2007", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(27, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Same shape as site$24 but with its own cell, 28. Each call point keeps a separate cell even
	 * when the linkage arguments are identical, so merging helpers would change which cell caches
	 * the target.
	 */
	private static StringBuilder site$27(Object builder, String value) {
		Linkage$ linked = Linkage$.cells.get(28);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(28, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200e\u2008\u2003\u200e\u200e\u2007\u2003\u2004\u200f\u200d", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(28, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * String append through cell 29. Its linkage arguments match site$27 apart from the name
	 * string.
	 */
	private static StringBuilder site$28(Object builder, String value) {
		Linkage$ linked = Linkage$.cells.get(29);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u200f\u2006\u2008\u200c\u2004\u2002\u200a\u200e\u2003", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(29, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Object-to-String conversion through cell 30, the same form as site$26.
	 */
	private static String site$29(Object value) {
		Linkage$ linked = Linkage$.cells.get(30);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200e\u200c\u2008\u2001\u2005\u2007\u200e\u200c\u200d\u2006", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(30, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * String append through cell 31.
	 */
	private static StringBuilder site$30(Object builder, String value) {
		Linkage$ linked = Linkage$.cells.get(31);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u2000\u2000\u200a\u2006\u2003\u200f\u2000\u2000\u2009", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(31, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * String append through cell 32.
	 */
	private static StringBuilder site$31(Object builder, String value) {
		Linkage$ linked = Linkage$.cells.get(32);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u200c\u2009\u2006\u2007\u2008\u2002\u2002\u2001\u2004", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(32, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Long append through cell 33, linked with type$4() like site$23. The value stays a primitive
	 * long, and boxing it would break the exact match.
	 */
	private static StringBuilder site$32(Object builder, long value) {
		Linkage$ linked = Linkage$.cells.get(33);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u200b\u2000\u2006\u2008\u2007\u2000\u2001\u2003\u2007", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(33, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * String append through cell 34.
	 */
	private static StringBuilder site$33(Object builder, String value) {
		Linkage$ linked = Linkage$.cells.get(34);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200a\u2003\u200a\u200d\u2005\u2005\u2007\u2008\u200b", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(34, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Four-argument string build through cell 35. Its linkage arguments match site$25 apart from
	 * the name string.
	 */
	private static String site$34(long value, String prefix, String infix, String suffix) {
		Linkage$ linked = Linkage$.cells.get(35);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2001\u200f\u2005\u2006\u2006\u200b\u2003\u2004\u2009\u200f", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(35, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value, prefix, infix, suffix);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Object-to-String conversion through cell 36, the highest cell used here. A new helper would
	 * take the next free number only if no other class uses the same cell table.
	 */
	private static String site$35(Object value) {
		Linkage$ linked = Linkage$.cells.get(36);
		if (linked == null)
		{
			try
			{
				linked = Linkage$.keep(36, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200e\u200c\u200b\u200e\u200f\u200f\u200d\u2008\u2004", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage$.keep(36, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage$.pass(thrown);
		}
	}
}

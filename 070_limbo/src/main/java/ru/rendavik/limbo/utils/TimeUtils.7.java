package ru.rendavik.limbo.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;

/**
 * Private helpers that each fetch a linked call site from a cache, link it on
 * first use, and invoke its target.
 */
public class TimeUtils {
  /**
   * Each method owns one cache cell: this one uses 0x3F, and the later methods use 0x40 through
   * 0x4B in order. Reusing a key in a new method would make two methods share one linked site,
   * even when their call types differ.
   */
  private static String site$62(Object value) {
    Linkage$ linked = Linkage$.cells.get(0x3F);
    // A null cell means this site has not been linked yet. Two threads can both see null here and
    // both try to link, so the result passed to keep must not depend on which thread wins.
    if (linked == null) {
      try {
        // The type handed to site must match the exact cast and argument types used at invocation
        // below. Here type$2 pairs with one Object argument returning String.
        linked = Linkage$.keep(0x3F, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2002\u2006\u2005\u2000\u200F\u200B\u2005\u200A\u2007\u200E", TimeUtils.type$2(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BC5\u0BDE\u0BE2\u0BC5\u0BC3\u0BD8\u0BDF\u0BD6", "\u209C\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F"), null);
      } catch (LinkageError error) {
        // A linkage failure is stored in place of a site. Later calls then go through get()
        // instead of retrying the link each time.
        linked = Linkage$.keep(0x3F, null, error);
      }
    }

    // invokeExact needs the static argument and return types to equal the site's type exactly.
    // Changing the String cast, or widening or narrowing the parameter, causes a
    // WrongMethodTypeException at run time.
    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      // invokeExact declares Throwable, so everything is caught here and handed to pass. What
      // reaches the caller is whatever pass throws.
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Appends text to builder through a linked site, keyed by cell 0x40. It pairs with type$3: an
   * Object and a String in, a StringBuilder out.
   */
  private static StringBuilder site$63(Object builder, String text) {
    Linkage$ linked = Linkage$.cells.get(0x40);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x40, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2001\u2000\u2004\u2007\u2008\u2001\u2008\u2006\u2005\u2009", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x40, null, error);
      }
    }

    try {
      // The builder stays typed as Object in the signature. The exact-type rule therefore compares
      // against Object, not StringBuilder, so the parameter type must not be tightened on its own.
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Same shape as site$63, but it uses cell 0x41 and links its own site. The two are not
   * interchangeable caches.
   */
  private static StringBuilder site$64(Object builder, String text) {
    Linkage$ linked = Linkage$.cells.get(0x41);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x41, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2000\u2000\u2000\u2007\u2006\u2002\u200E\u2005\u2005\u2004", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x41, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Takes a primitive long, not a boxed value, and pairs with type$4. Passing an int or a Long
   * would fail the exact-type check rather than widen or unbox.
   */
  private static StringBuilder site$65(Object builder, long number) {
    Linkage$ linked = Linkage$.cells.get(0x42);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x42, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u200E\u200B\u2003\u200E\u2008\u2002\u200A\u2005\u2004\u2005", TimeUtils.type$4(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20FE\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x42, null, error);
      }
    }

    try {
      // The number argument must stay a long here for invokeExact to match type$4.
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, number);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * String-appending site on cell 0x43, with the same type$3 contract as site$63.
   */
  private static StringBuilder site$66(Object builder, String text) {
    Linkage$ linked = Linkage$.cells.get(0x43);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x43, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2004\u200F\u2005\u2006\u2007\u2002\u200F\u2007\u2002\u2007", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x43, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * The only site here linked with flag 0x00 instead of 0x01, and with type$5. It takes a long and
   * three Strings and returns a String. The argument order in the call below must match type$5
   * position by position.
   */
  private static String site$67(long number, String first, String second, String third) {
    Linkage$ linked = Linkage$.cells.get(0x44);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x44, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2009\u2005\u200B\u200F\u2009\u2006\u2000\u2009\u2005\u200C", TimeUtils.type$5(), 0x00, "\u0B3F\u0B38\u0B63\u0B38\u0B23\u0B24\u0B3B\u0B28\u0B3F\u0B3E\u0B2C\u0B21\u0B3E\u0B39\u0B38\u0B29\u0B24\u0B22\u0B63\u0B21\u0B24\u0B20\u0B2F\u0B22\u0B63\u0B38\u0B39\u0B24\u0B21\u0B3E\u0B63\u0B19\u0B24\u0B20\u0B28\u0B18\u0B39\u0B24\u0B21\u0B3E", "\u0BD7\u0BDE\u0BC3\u0BDC\u0BD0\u0BC5\u0BE5\u0BD8\u0BDC\u0BD4", "\u209C\u20FE\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x44, null, error);
      }
    }

    try {
      // All four arguments are passed in declared order. Swapping any of the String arguments
      // would still pass the type check, so order mistakes would not be caught at run time.
      return (String)((CallSite)linked.get()).getTarget().invokeExact(number, first, second, third);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * One-argument String site on cell 0x45, built like site$62 but cached separately.
   */
  private static String site$68(Object value) {
    Linkage$ linked = Linkage$.cells.get(0x45);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x45, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2001\u2003\u2002\u2007\u2009\u200B\u2002\u200E\u200D\u200D", TimeUtils.type$2(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BC5\u0BDE\u0BE2\u0BC5\u0BC3\u0BD8\u0BDF\u0BD6", "\u209C\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x45, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Builder-and-String site on cell 0x46, using the type$3 contract.
   */
  private static StringBuilder site$69(Object builder, String text) {
    Linkage$ linked = Linkage$.cells.get(0x46);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x46, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u200A\u200E\u200C\u2004\u200F\u200B\u2003\u200E\u2003\u2008", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x46, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Builder-and-String site on cell 0x47, using the type$3 contract.
   */
  private static StringBuilder site$70(Object builder, String text) {
    Linkage$ linked = Linkage$.cells.get(0x47);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x47, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2001\u200D\u2002\u2001\u2000\u200A\u2009\u200F\u2008\u200E", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x47, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * One-argument String site on cell 0x48, with the type$2 contract.
   */
  private static String site$71(Object value) {
    Linkage$ linked = Linkage$.cells.get(0x48);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x48, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2004\u2006\u2001\u2004\u2008\u2003\u2007\u2009\u2006\u200F", TimeUtils.type$2(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BC5\u0BDE\u0BE2\u0BC5\u0BC3\u0BD8\u0BDF\u0BD6", "\u209C\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x48, null, error);
      }
    }

    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Builder-and-String site on cell 0x49, using the type$3 contract.
   */
  private static StringBuilder site$72(Object builder, String text) {
    Linkage$ linked = Linkage$.cells.get(0x49);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x49, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u2007\u200F\u200B\u2009\u2006\u200F\u2007\u200F\u2000\u2005", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x49, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Builder-and-String site on cell 0x4A, using the type$3 contract.
   */
  private static StringBuilder site$73(Object builder, String text) {
    Linkage$ linked = Linkage$.cells.get(0x4A);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x4A, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u200F\u2007\u2001\u2001\u200B\u200B\u200D\u2003\u200E\u2003", TimeUtils.type$3(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u208F\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x4A, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Builder-and-long site on cell 0x4B, with the type$4 contract. It is the last key used in this
   * class, so any new site needs a key that does not collide with 0x3F through 0x4B.
   */
  private static StringBuilder site$74(Object builder, long number) {
    Linkage$ linked = Linkage$.cells.get(0x4B);
    if (linked == null) {
      try {
        linked = Linkage$.keep(0x4B, Linkage$.site(TimeUtils.handle$0(), MethodHandles.lookup(), "\u200A\u2005\u2002\u200C\u2003\u2000\u2004\u200C\u200F\u200E", TimeUtils.type$4(), 0x01, "\u0B27\u0B2C\u0B3B\u0B2C\u0B63\u0B21\u0B2C\u0B23\u0B2A\u0B63\u0B1E\u0B39\u0B3F\u0B24\u0B23\u0B2A\u0B0F\u0B38\u0B24\u0B21\u0B29\u0B28\u0B3F", "\u0BD0\u0BC1\u0BC1\u0BD4\u0BDF\u0BD5", "\u209C\u20FE\u209D\u20F8\u20DE\u20D5\u20C2\u20D5\u209B\u20D8\u20D5\u20DA\u20D3\u209B\u20E7\u20C0\u20C6\u20DD\u20DA\u20D3\u20F6\u20C1\u20DD\u20D8\u20D0\u20D1\u20C6\u208F"), null);
      } catch (LinkageError error) {
        linked = Linkage$.keep(0x4B, null, error);
      }
    }

    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, number);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }
}

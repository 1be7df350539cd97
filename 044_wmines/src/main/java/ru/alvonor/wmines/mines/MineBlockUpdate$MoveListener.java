/*
 * Decodes an input string by XORing each character with one of four int keys and the caller's
 * shift, and caches each result under its input. The keys come from the static slots array and
 * from hashes of one stack frame's class and method names. The first call that misses the cache
 * while slots is null runs prepare on a new thread and joins it, so slots is complete before
 * decoding starts.
 */
package ru.alvonor.wmines.mines;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class MineBlockUpdate$MoveListener extends Thread
{

  /**
   * Written once by prepare: [0] a frame index, [1] and [2] the name hashes of that frame, [3] the
   * index doubled, [4] the hash of the decode method's name. Volatile, so callers see the helper
   * thread's write.
   */
  private static volatile Object[] slots;
  private static HashMap cache = new HashMap();

  private static boolean isCached(String name)
  {
    return cache.containsKey(name);
  }

  private void prepare()
  {
    slots = new Object[5];

    StackTraceElement[] stack = getStackTrace();
    Method[] methods = MineBlockUpdate$MoveListener.class.getDeclaredMethods();

    Runtime runtime = Runtime.getRuntime();

    for (int i = 0; ; i++)
    {
      if (i >= methods.length)
        break;

      final Method method = methods[i];

      if (method.getReturnType() == String.class &&
          Arrays.equals(method.getParameterTypes(), new Class[] { Object.class, Integer.TYPE }))
      {
        slots[4] = method.getName().hashCode();
        break;
      }
    }
    int processors = runtime.availableProcessors();
    // With two or more processors this gives 1 (4 processors: 5 % 4 = 1). With one processor it
    // gives 2 % 1 = 0. So slots[3] is 2 or 0.
    slots[0] = (processors + 1) % processors;
    slots[1] = stack[((Integer)slots[0])].getClassName().hashCode();
    slots[2] = stack[((Integer)slots[0])].getMethodName().hashCode();
    slots[3] = ((Integer)slots[0]) << 1;
  }

  // The name of this method is part of the key (its hash lands in slots[4]), so it must not change.
  public static String _____10(Object o, int shift)
  {
    try
    {
      String input = (String)o;
      if (isCached(input)) {
        return cached(input);
      }
      // A cached input returns before this point and never starts the helper thread.
      if (slots == null) startAndJoin();

      StackTraceElement[] stack = Thread.currentThread().getStackTrace();

      char[] chars = input.toCharArray();

      StringBuilder sb = new StringBuilder();
      // a failing step ends decoding; the text built so far is kept
      try {
        for (int c = 0; ; c++) {
          if (c >= chars.length) {
            break;
          }
          // Each character takes a key by its position: index 6 gives 6 % 4 = 2 and uses slots[1].
          // The cast to char keeps only the low 16 bits of the XOR.
          switch (c % 4) {
          case 0:
            sb.append((char)(chars[c] ^ stack[((Integer)slots[3]) & 0xFF].getClassName().hashCode() ^ shift));
            break;
          case 1:
            sb.append((char)(chars[c] ^ stack[((Integer)slots[3]) & 0xFF].getMethodName().hashCode() ^ shift));
            break;
          case 2:
            sb.append((char)(chars[c] ^ ((Integer)slots[1]).intValue() ^ shift));
            break;
          case 3:
            sb.append((char)(chars[c] ^ ((Integer)slots[4]).intValue() ^ shift));
          }
        }
      } catch (Throwable e) {
      }

      String result = sb.toString();

      store(input, result);

      return result;
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  private static void startAndJoin()
      throws InterruptedException {
    MineBlockUpdate$MoveListener listener = new MineBlockUpdate$MoveListener();
    listener.start();
    listener.join();
  }

  private static String cached(String name)
  {
    return (String)cache.get(name);
  }

  private static void store(String name, String output)
  {
    cache.put(name, output);
  }

  public void run()
  {
    prepare();
  }
}

package ru.alvonor.wtimechat;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;

public class TimeChatPlugin$Title
{
  /*
   * Bootstrap for the plugin's call sites. The decoded site name holds the owner class,
   * the member name, the member kind (0 static, 1 virtual, 2 special, 3 static getter,
   * 4 getter, 5 static setter, 6 setter), the descriptor and, for special calls, the caller class.
   * Its name takes part in decoding, so it must not change.
   */
  public static Object _____9(Object lookupObject, Object siteName, Object siteType)
  {
    try {
      String[] parts = _____10((String) siteName).split(TimeChatPlayer$ActionBar._____5("", 218635870));
      Class owner = Class.forName(parts[0]);
      String member = parts[1];
      int kind = Integer.parseInt(parts[2]);
      MethodHandles.Lookup lookup = (MethodHandles.Lookup) lookupObject;
      MethodHandle handle = null;
      switch (kind) {
        case 0:
          handle = lookup.findStatic(owner, member,
            MethodType.fromMethodDescriptorString(parts[3], TimeChatPlugin$Title.class.getClassLoader()));
          break;
        case 1:
          handle = lookup.findVirtual(owner, member,
            MethodType.fromMethodDescriptorString(parts[3], TimeChatPlugin$Title.class.getClassLoader()));
          break;
        case 2:
          handle = lookup.findSpecial(owner, member,
            MethodType.fromMethodDescriptorString(parts[3], TimeChatPlugin$Title.class.getClassLoader()),
            Class.forName(parts[4]));
          break;
        case 3: {
          Field field = findField(owner, member);
          if (field != null) {
            handle = lookup.findStaticGetter(owner, member, field.getType());
          }
          break;
        }
        case 4: {
          Field field = findField(owner, member);
          if (field != null) {
            handle = lookup.findGetter(owner, member, field.getType());
          }
          break;
        }
        case 5: {
          Field field = findField(owner, member);
          if (field != null) {
            handle = lookup.findStaticSetter(owner, member, field.getType());
          }
          break;
        }
        case 6: {
          Field field = findField(owner, member);
          if (field != null) {
            handle = lookup.findSetter(owner, member, field.getType());
          }
          break;
        }
        default:
          break;
      }
      return new ConstantCallSite(handle.asType((MethodType) siteType));
    }
    catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  /*
   * Each character is XORed in turn with the hashes of the calling class and method names
   * and of this class and method names, so none of these names may change.
   */
  private static String _____10(String encoded)
  {
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    StringBuilder builder = new StringBuilder();
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      switch (i % 4) {
        case 0:
          builder.append((char) (chars[i] ^ stackTrace[2].getClassName().hashCode()));
          break;
        case 1:
          builder.append((char) (chars[i] ^ stackTrace[2].getMethodName().hashCode()));
          break;
        case 2:
          builder.append((char) (chars[i] ^ stackTrace[1].getClassName().hashCode()));
          break;
        case 3:
          builder.append((char) (chars[i] ^ stackTrace[1].getMethodName().hashCode()));
          break;
        default:
          break;
      }
    }
    return builder.toString();
  }

  // Searches the class, then its superclasses, then its interfaces, and makes the field accessible.
  private static Field findField(Class<?> owner, String name)
  {
    try {
      Field declaredField = owner.getDeclaredField(name);
      declaredField.setAccessible(true);
      return declaredField;
    }
    catch (NoSuchFieldException e) {
      try {
        Class<?> superclass = owner.getSuperclass();
        if (superclass == null) {
          throw new NoSuchFieldException();
        }
        Field field;
        if ((field = findField(superclass, name)) != null) {
          return field;
        }
      }
      catch (NoSuchFieldException e1) {
        Class<?>[] interfaces = owner.getInterfaces();
        if (interfaces == null) {
          throw new RuntimeException();
        }
        for (int i = 0; i < interfaces.length; i++) {
          Field field;
          if ((field = findField(interfaces[i], name)) != null) {
            return field;
          }
        }
      }
      return null;
    }
  }
}

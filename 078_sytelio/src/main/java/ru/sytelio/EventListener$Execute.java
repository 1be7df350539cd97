package ru.sytelio;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;

import ru.sytelio.tree.TreeBlock$RegionMgr;

public class EventListener$Execute
{
  public EventListener$Execute()
  {
  }
  
  // Bootstrap method for the invokedynamic call sites; it is looked up by name,
  // and its name together with _____5's name keys the decoding of the call site names
  public static Object _____4(Object lookup, Object arg1, Object arg2)
  {
    Object callSite;
    try
    {
      String encoded = _____5((String)arg1);
      String[] parts = encoded.split(TreeBlock$RegionMgr._____11("", -1624259947));
      Class<?> owner = Class.forName(parts[0]);
      String methodName = parts[1];
      int kind = Integer.parseInt(parts[2]);
      MethodHandles.Lookup lookup2 = (MethodHandles.Lookup)lookup;
      Object handle = null;
      switch (kind)
      {
        case 0:
          handle = lookup2.findStatic(owner, methodName, MethodType.fromMethodDescriptorString(parts[3], EventListener$Execute.class.getClassLoader()));
          break;
        case 1:
          handle = lookup2.findVirtual(owner, methodName, MethodType.fromMethodDescriptorString(parts[3], EventListener$Execute.class.getClassLoader()));
          break;
        case 2:
          MethodType specialType = MethodType.fromMethodDescriptorString(parts[3], EventListener$Execute.class.getClassLoader());
          Class<?> specialCaller = Class.forName(parts[4]);
          handle = lookup2.findSpecial(owner, methodName, specialType, specialCaller);
          break;
        case 3:
          Field field = findField(owner, methodName);
          if (field != null) {
            handle = lookup2.findStaticGetter(owner, methodName, field.getType());
          }
          break;
        case 4:
          Field field2 = findField(owner, methodName);
          if (field2 != null) {
            handle = lookup2.findGetter(owner, methodName, field2.getType());
          }
          break;
        case 5:
          Field field3 = findField(owner, methodName);
          if (field3 != null) {
            handle = lookup2.findStaticSetter(owner, methodName, field3.getType());
          }
          break;
        case 6:
          Field field4 = findField(owner, methodName);
          if (field4 != null) {
            handle = lookup2.findSetter(owner, methodName, field4.getType());
          }
          break;
      }
      callSite = new ConstantCallSite(((MethodHandle)handle).asType((MethodType)arg2));
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      return null;
    }
    return callSite;
  }
  
  // Decodes a name by XOR with the hashes of the class and method names of this frame and its caller
  private static String _____5(String obf)
  {
    StackTraceElement[] stack = Thread.currentThread().getStackTrace();
    StringBuilder result = new StringBuilder();
    char[] chars = obf.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 4)
      {
        case 0:
          key = stack[2].getClassName().hashCode();
          break;
        case 1:
          key = stack[2].getMethodName().hashCode();
          break;
        case 2:
          key = stack[1].getClassName().hashCode();
          break;
        case 3:
          key = stack[1].getMethodName().hashCode();
          break;
        default:
          continue;
      }
      result.append((char)(chars[i] ^ key));
    }
    return result.toString();
  }
  
  // Searches the class, then its superclasses; interfaces are searched only where there is no superclass
  private static Field findField(Class<?> clazz, String name)
  {
    try
    {
      Field field = clazz.getDeclaredField(name);
      field.setAccessible(true);
      return field;
    }
    catch (NoSuchFieldException ex)
    {
      Class<?> superClass = clazz.getSuperclass();
      if (superClass != null)
      {
        return findField(superClass, name);
      }
      Class<?>[] interfaces = clazz.getInterfaces();
      if (interfaces == null) {
        throw new RuntimeException();
      }
      for (int i = 0; i < interfaces.length; i++)
      {
        Field field = findField(interfaces[i], name);
        if (field != null) {
          return field;
        }
      }
    }
    return null;
  }
}

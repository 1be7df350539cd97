/*
 * Resolves a member reference at run time and wraps it in a call site. bootstrap decodes its
 * string argument and splits it into a class name, a member name, a kind and a descriptor. It then
 * asks the caller's lookup for a matching method or field handle, using findField first to learn a
 * field's type. The handle is adapted to the requested type and returned as a ConstantCallSite, or
 * null after the error is printed.
 */
package ru.alvonor.wmines.commands;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;

import ru.alvonor.wmines.mines.MineBlockUpdate$MoveListener;

public class ResetCommand$Money {


	// The XOR key is taken from the class and method names of this frame and of its caller.
	private static String decode(String str) {
		// Index 1 is this method's frame and index 2 is the method that called it, so the same
		// input decodes differently when it is called from another method. Each character is XORed
		// with the low 16 bits of one of four name hash codes, chosen by its position modulo 4.
		StackTraceElement[] st = Thread.currentThread().getStackTrace();
		String text = str;
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = text.toCharArray();
		int i = 0;
		while(i < chars.length){
			switch(i % 4){
			case 0:
				stringBuilder.append((char)(chars[i] ^ st[2].getClassName().hashCode()));
				break;
			case 1:
				stringBuilder.append((char)(chars[i] ^ st[2].getMethodName().hashCode()));
				break;
			case 2:
				stringBuilder.append((char)(chars[i] ^ st[1].getClassName().hashCode()));
				break;
			case 3:
				stringBuilder.append((char)(chars[i] ^ st[1].getMethodName().hashCode()));
				break;
			}
			i++;
		}
		return stringBuilder.toString();
	}



	/**
	 * caller must be a MethodHandles.Lookup, args the encoded string and mt a MethodType. Kind 0
	 * is a static method, 1 virtual and 2 special, where arguments[4] names the class the special
	 * call is made from. Kinds 3 and 4 are static and instance getters, and 5 and 6 static and
	 * instance setters. An unknown kind or a missing field leaves the handle null, so asType
	 * throws and the catch returns null.
	 */
	public static Object bootstrap(Object caller, Object args, Object mt) {
		try {
			String[] arguments = decode(((String)args)).split(MineBlockUpdate$MoveListener._____10("", -435493774));
			Class<?> declaringClass = Class.forName(arguments[0]);
			String methodName = arguments[1];
			int lookup = Integer.parseInt(arguments[2]);
			MethodHandles.Lookup lookupInstance = ((MethodHandles.Lookup)caller);
			MethodHandle methodHandle = null;
			switch (lookup) {
			case 0:
				methodHandle = lookupInstance.findStatic(declaringClass, methodName, MethodType.fromMethodDescriptorString(arguments[3], ResetCommand$Money.class.getClassLoader()));
				break;
			case 1:
				methodHandle = lookupInstance.findVirtual(declaringClass, methodName, MethodType.fromMethodDescriptorString(arguments[3], ResetCommand$Money.class.getClassLoader()));
				break;
			case 2:
				methodHandle = lookupInstance.findSpecial(declaringClass, methodName, MethodType.fromMethodDescriptorString(arguments[3], ResetCommand$Money.class.getClassLoader()), Class.forName(arguments[4]));
				break;
			case 3:
				Field staticReadField = findField(declaringClass, methodName);
				if(staticReadField != null) methodHandle = lookupInstance.findStaticGetter(declaringClass, methodName, staticReadField.getType());
				break;
			case 4:
				Field readField = findField(declaringClass, methodName);
				if(readField != null) methodHandle = lookupInstance.findGetter(declaringClass, methodName, readField.getType());
				break;
			case 5:
				Field staticWriteField = findField(declaringClass, methodName);
				if(staticWriteField != null) methodHandle = lookupInstance.findStaticSetter(declaringClass, methodName, staticWriteField.getType());
				break;
			case 6:
				Field writeField = findField(declaringClass, methodName);
				if(writeField != null) methodHandle = lookupInstance.findSetter(declaringClass, methodName, writeField.getType());
				break;
			}

			return new ConstantCallSite(methodHandle.asType(((MethodType)mt)));
		}
		catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Looks first among the class's own declared fields, then recursively up the superclass chain.
	 * A class with no superclass has its interfaces searched instead. Returns null when nothing
	 * matches; bootstrap uses only the found field's type.
	 */
	private static Field findField(Class<?> declaringClass, String fieldName) {
		try {
			Field field = declaringClass.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field;
		}
		catch (NoSuchFieldException e) {
			try {
				Class<?> superClass = declaringClass.getSuperclass();

				if(superClass != null) {
					Field field = findField(superClass,fieldName);
					if(field != null) {
						return field;
					}
				}
				else throw new NoSuchFieldException();
			}
			catch(NoSuchFieldException e1){
				Class<?>[] interfaces = declaringClass.getInterfaces();

				if(interfaces != null) {
					for(Class<?> interface1 : interfaces) {
						Field field = findField(interface1,fieldName);
						if(field != null) {
							return field;
						}
					}
				}
				else throw new RuntimeException();
			}
			return null;
		}
	}
}

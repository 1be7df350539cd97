/*
 * Turns three XOR-encoded strings into a method handle and returns it as a fixed call site whose
 * type matches what the caller asked for. The owner, the method name and the descriptor are each
 * decoded by XOR with their own constant key. The kind argument then picks a static or virtual
 * lookup through the Lookup the caller supplies. Every Exception, including an unknown kind, a
 * missing class or a type mismatch, becomes a BootstrapMethodError with no cause attached.
 */
package ru.torvivel.taprelog;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public class Locale$Settings {
    private static boolean assertionsOff;

    // Bootstrap for Locale's call sites: decodes owner, method name and descriptor, then links a static (0) or virtual (1) method
    public static Object _____9(Object lookup, Object name, Object type, Object kind, Object owner, Object methodName, Object descriptor) {
        try {
            char[] ownerChars = owner.toString().toCharArray();
            char[] ownerCharsNew = new char[ownerChars.length];

            int i;
            i = 0;
            if (assertionsOff) {
                throw null;
            }
            for(; i < ownerChars.length; ++i) {
                // Each char is XORed with the key and cast back to char. XOR undoes itself, so the
                // same key encodes and decodes, and the output has the same length as the input.
                ownerCharsNew[i] = (char)(ownerChars[i] ^ 1029);
            }

            char[] methodNameChars = methodName.toString().toCharArray();
            char[] methodNameCharsNew = new char[methodNameChars.length];

            i = 0;
            if (assertionsOff) {
                throw null;
            }
            for(; i < methodNameChars.length; ++i) {
                methodNameCharsNew[i] = (char)(methodNameChars[i] ^ 2038);
            }

            char[] descriptorChars = descriptor.toString().toCharArray();
            char[] descriptorCharsNew = new char[descriptorChars.length];

            i = 0;
            if (assertionsOff) {
                throw null;
            }
            for(; i < descriptorChars.length; ++i) {
                descriptorCharsNew[i] = (char)(descriptorChars[i] ^ 1928);
            }

            MethodHandle handle;
            switch((Integer)kind) {
                case 0:
                    // The descriptor is resolved against this class's loader, so every type it
                    // names must be visible from that loader. The handle from findStatic takes
                    // exactly the target's parameters.
                    handle = ((MethodHandles.Lookup)lookup).findStatic(Class.forName(new String(ownerCharsNew)), new String(methodNameCharsNew), MethodType.fromMethodDescriptorString(new String(descriptorCharsNew), Locale$Settings.class.getClassLoader()));
                    if (assertionsOff) {
                        throw null;
                    }
                    break;
                case 1:
                    // A handle from findVirtual takes the receiver as an extra first parameter.
                    // The call-site type must therefore start with a slot for it, which is why
                    // Locale's virtual sites begin with Object.
                    handle = ((MethodHandles.Lookup)lookup).findVirtual(Class.forName(new String(ownerCharsNew)), new String(methodNameCharsNew), MethodType.fromMethodDescriptorString(new String(descriptorCharsNew), Locale$Settings.class.getClassLoader()));
                    if (assertionsOff) {
                        throw null;
                    }
                    break;
                default:
                    throw new BootstrapMethodError();
            }
            // asType adapts the exact handle to the site type. For example, a virtual target
            // taking one String gets the receiver slot as Object, giving (Object,String)String. If
            // no conversion exists it throws WrongMethodTypeException, which the catch below turns
            // into BootstrapMethodError.
            return new ConstantCallSite(handle.asType((MethodType)type));
        } catch (Exception e) {
            throw new BootstrapMethodError();
        }
    }
}

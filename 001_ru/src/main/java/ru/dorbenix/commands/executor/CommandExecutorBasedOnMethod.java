/*
 * Executor that invokes a reflectively found method through a MethodHandle and derives its
 * argument declarations from the method's parameter types. The target is a static method of a
 * class, a method of a given object, or a method of the subclass instance itself; Utils.find picks
 * it from the class and a name that may be null. If the first parameter is a CommandContext, it is
 * filled from the context and left out of the declared arguments.
 */
package ru.dorbenix.commands.executor;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.Method;

import ru.dorbenix.commands.CommandContext;
import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.argument.SimpleArgumentInfo;
import ru.dorbenix.commands.argument.parse.ParsedArguments;
import ru.dorbenix.commands.util.Utils;

public class CommandExecutorBasedOnMethod<CI extends CommandIssuer> implements CommandExecutor<CI> {

    private int paramsCount;
    private boolean needContext;

    private ArgumentInfo<?>[] argumentsInfo;


    private MethodHandle methodHandle;
    private Object instance;


    public CommandExecutorBasedOnMethod(Class<?> clazz, String name) {
        init(Utils.find(clazz, name));
        // A null instance means no receiver is passed, so the method is called as static.
        instance = null;
    }


    public CommandExecutorBasedOnMethod(Object object, String name) {
        init(Utils.find(object.getClass(), name));
        instance = object;
    }

    public CommandExecutorBasedOnMethod() {
        // Searches this object's runtime class, so a subclass declares the target method and it is
        // called on this.
        init(Utils.find(getClass(), null));
        instance = this;
    }


    @Override
    public ArgumentInfo<?>[] getArgumentsInfo() {
        return argumentsInfo;
    }


    @Override
    public void execute(CI issuer, CommandContext<CI> commandContext, ParsedArguments arguments) {
        try {
            Object[] parsedArguments = arguments.getAsArray();
            // One slot per method parameter, plus one for the receiver when bound to an instance.
            Object[] args = new Object[paramsCount + (instance == null ? 0 : 1)];

            int toAdd;
            // toAdd is the receiver offset: 1 with an instance, otherwise 0.
            if ((toAdd = instance == null ? 0 : 1) == 1) {
                args[0] = instance;
            }

            int needContextAsInt = needContext ? 1 : 0;
            if (needContext) {
                args[toAdd] = commandContext;
            }

            // Copies the last paramsCount - needContext parsed values into the slots after
            // receiver and context. Example: instance method (CommandContext, int, int) with 2
            // parsed values gives an array of length 4, args[0]=instance, args[1]=context, source
            // start 2-3+1=0, and both values go to args[2..3].
            System.arraycopy(parsedArguments, parsedArguments.length - paramsCount + needContextAsInt, args, needContextAsInt + toAdd, paramsCount - needContextAsInt);

            methodHandle.invokeWithArguments(args);
        } catch (Throwable throwable) {
            // Any failure, including an exception thrown by the target method, is wrapped in a
            // RuntimeException.
            throw new RuntimeException("Could not execute a command", throwable);
        }
    }


    private void init(Method method) {
        paramsCount = method.getParameterCount();
        methodHandle = Utils.unreflect(method);

        Class<?>[] parameters = method.getParameterTypes();

        int start = 0;
        // Only the first parameter is checked; a CommandContext in a later position is treated as
        // an ordinary argument.
        if (parameters.length > 0 && CommandContext.class.isAssignableFrom(parameters[0])) {
            needContext = true;
            start++;
        }

        argumentsInfo = new ArgumentInfo[parameters.length - start];
        for (int i = start; i < argumentsInfo.length + start; i++) {
            argumentsInfo[i - start] = new SimpleArgumentInfo(parameters[i]);
        }
    }

    public static <CI extends CommandIssuer> CommandExecutorBasedOnMethod<CI> of(Class<?> clazz, String name) {
        return new CommandExecutorBasedOnMethod<>(clazz, name);
    }

    public static <CI extends CommandIssuer> CommandExecutorBasedOnMethod<CI> of(Object object, String name) {
        return new CommandExecutorBasedOnMethod<>(object, name);
    }

    /**
     * Static target in the calling class: its method annotated with @Executor.
     */
    public static <CI extends CommandIssuer> CommandExecutorBasedOnMethod<CI> of() {
        // getCallerClass returns the class that called of(); StackWalker allows that call only
        // with RETAIN_CLASS_REFERENCE.
        return new CommandExecutorBasedOnMethod<>(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass(), null);
    }


}

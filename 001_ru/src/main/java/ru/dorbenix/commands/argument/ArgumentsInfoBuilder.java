/*
 * Collects argument descriptors in call order and returns them as an array, wrapping bare classes
 * in SimpleArgumentInfo.
 */
package ru.dorbenix.commands.argument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArgumentsInfoBuilder {

    private final List<ArgumentInfo<?>> arguments = new ArrayList<>();

    public ArgumentsInfoBuilder add(Class<?>... types) {
        for (Class<?> type : types) {
            arguments.add(new SimpleArgumentInfo(type));
        }
        return this;
    }

    public ArgumentsInfoBuilder add(ArgumentInfo<?>... argumentsInfo) {
        arguments.addAll(Arrays.asList(argumentsInfo));
        return this;
    }

    public ArgumentInfo<?>[] build() {
        // Each call returns a new array, so adding more arguments later leaves arrays returned
        // earlier unchanged.
        return arguments.toArray(new ArgumentInfo[0]);
    }

}

/*
 * List-backed ParsedArguments, filled in order through add.
 */
package ru.dorbenix.commands.argument.parse;

import java.util.ArrayList;
import java.util.List;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class SimpleParsedArguments implements ParsedArguments {

    private List<Object> arguments = new ArrayList<>();


    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(int index) {
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment; a bad index throws IndexOutOfBoundsException.
        return (T) arguments.get(index);
    }


    @Override
    public Object[] getAsArray() {
        return arguments.toArray();
    }


    public void add(Object object) {
        arguments.add(object);
    }


}

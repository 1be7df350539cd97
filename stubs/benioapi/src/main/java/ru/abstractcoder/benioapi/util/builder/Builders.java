// Stand-in for BenioApi's builder helper: configures a builder and builds it.
package ru.abstractcoder.benioapi.util.builder;

import java.util.function.Consumer;

public final class Builders {

    public interface Builder<R> {
        R build();
    }

    public static <R, B extends Builder<R>> R consuming(B builder, Consumer<B> consumer) {
        consumer.accept(builder);
        return builder.build();
    }
}

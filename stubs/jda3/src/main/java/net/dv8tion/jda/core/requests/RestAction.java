// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached): the request runs in memory when completed or queued.
package net.dv8tion.jda.core.requests;

import java.util.function.Supplier;

public class RestAction<T> {
    private final Supplier<T> request;

    public RestAction(Supplier<T> request) {
        this.request = request;
    }

    public T complete() {
        return request.get();
    }

    public void queue() {
        request.get();
    }
}

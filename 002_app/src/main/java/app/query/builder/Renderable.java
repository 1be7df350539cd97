package app.query.builder;

public interface Renderable {
    @Override
    String toString();
}

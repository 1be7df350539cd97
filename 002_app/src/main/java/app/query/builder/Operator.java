package app.query.builder; public interface Operator { String operatorText(); }

package ru.dorbenix.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class SqlUtils {

    /**
     * Готовит запрос и подставляет параметры по порядку, начиная с 1
     */
    public static PreparedStatement createStatement(Connection connection, int returnGeneratedKeys, String query, Object... params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(query, returnGeneratedKeys);
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }
}

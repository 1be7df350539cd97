package ru.dorbenix.sql;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.io.File;

/**
 * База данных H2 в файле папки плагина (в режиме совместимости с MySQL)
 */
public class H2Database extends SimpleDatabase {

    public H2Database(File dataFolder) throws Exception {
        super(createDataSource(dataFolder));
    }

    private static HikariDataSource createDataSource(File dataFolder) {
        dataFolder.mkdirs();
        HikariConfig config = new HikariConfig();
        config.setDriverClassName("org.h2.Driver");
        config.setJdbcUrl("jdbc:h2:" + new File(dataFolder, "database").getAbsolutePath() + ";MODE=MySQL");
        return new HikariDataSource(config);
    }
}

package app.library.db.core;

public interface RowMapper<H, R> {

    R mapRow(H holder) throws Exception;

}

package app.calls.db;

/**
 * Declares no methods; CallInfoDaoImpl exposes its queries as public methods of its own.
 */
public interface CallInfoDao {
}

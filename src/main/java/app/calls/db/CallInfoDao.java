package app.calls.db;

import io.reactivex.Maybe;

/**
 * Declares the members that callers reach without a cast; CallInfoDaoImpl exposes its other
 * queries as public methods of its own.
 */
public interface CallInfoDao {
    Long insert (CallInfo callInfo);

    Maybe<CallInfo> getLastCallInfo ();
}

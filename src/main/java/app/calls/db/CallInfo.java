/*
 * Maps one scheduled fake call to a Room row: the caller's details, the call options and the
 * scheduling numbers, all as public fields that Room reads and writes directly.
 */
package app.calls.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored fake call, a row of table CallInfo. The columns are those that FakeCallDatabase_Impl
 * creates and CallInfoDaoImpl binds and reads; an id of 0 means a row not stored yet.
 */
@Entity(tableName = "CallInfo")
public class CallInfo {
    /**
     * With autoGenerate, Room treats an id of 0 on insert as unset and assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    public long id;
    @ColumnInfo(name = "PhotoUri")
    public String photoUri;
    @ColumnInfo(name = "AudioUri")
    public String audioUri;
    @ColumnInfo(name = "ContactName")
    public String contactName;
    @ColumnInfo(name = "ContactNumber")
    public String contactNumber;
    @ColumnInfo(name = "ContactType")
    public String contactType;
    @ColumnInfo(name = "ContactLabel")
    public String contactLabel;
    @ColumnInfo(name = "SaveAsRealCall")
    public boolean saveAsRealCall;
    /**
     * Field and column are named userProximitySensor and UserProximitySensor, unlike
     * IncomingCallActivity's useProximitySensor.
     */
    @ColumnInfo(name = "UserProximitySensor")
    public boolean userProximitySensor;
    @ColumnInfo(name = "GoHomeAfterEndedCall")
    public boolean goHomeAfterEndedCall;
    // Creation time in ms; the call rings timeSchedule seconds later.
    @ColumnInfo(name = "CurrentTime")
    public long currentTime;
    @ColumnInfo(name = "TimeSchedule")
    public long timeSchedule;
    // The android-job id of the scheduled call.
    @ColumnInfo(name = "JobScheduleId")
    public int jobScheduleId;
    public int type;
    public int folderType;
    public String subject;
    public String message;
    public int deviceId;
}

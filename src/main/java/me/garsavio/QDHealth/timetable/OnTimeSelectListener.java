package me.garsavio.QDHealth.timetable;

/**
 * 用于在用户选择了特定时间后，向用户传递日期信息及时间信息的接口。
 */
public interface OnTimeSelectListener {
    /**
     * @param date 用户选择的日期。
     * @param colIndex 用户选择的时间在 date 中的位置index。1起始。
     * @param halfIndex 用户选择 date 即 colIndex 的时间段是上午还是下午。1为上午，2为下午。
     */
    void onTimeSelected(String date,int colIndex,int halfIndex);
}

package asum.xframework.tools;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * @Notice 注意区分 【时间】、【时期】 概念
 * @Notice 【时间】=时间点，【时期】=时间段
 */
@SuppressLint("SimpleDateFormat")
public class TimeTools {

	/**
	 * 根据给定 日期 获取指定字段的值
	 * @param day Date
	 * @param flag Int Calendar 的字段
	 * @return int
     */
	private static int get(Date day,int flag){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		return calendar.get(flag);
	}



	/**
	 * 根据给定 日期 获取其周数 1-7
	 * @param day Date
	 * @return int 1-7代表周一到周日
     */
	private static int getDayOfWeek(Date day){
		// Calendar.DAY_OF_WEEK counts Sunday as 1 through Saturday as 7. This remaps it so Monday
		// is 1 and Sunday is 7. For example, Sunday (1) becomes 7 and Monday (2) becomes 1.
		int dayNum = get(day, Calendar.DAY_OF_WEEK);
		if (dayNum ==1)
			dayNum = 7;
		else
			dayNum -= 1;
		return dayNum;
	}

	/**
	 * 根据给定 日期 获取在月内的日数
	 * @param day Date
	 * @return int
     */
	private static int getDayOfMonth(Date day){
		return get(day, Calendar.DAY_OF_MONTH);
	}

	/**
	 * 根据给定 日期 获取在年中的天数
	 * @param day Date
	 * @return int
     */
	private static int getDayOfYear(Date day) {
		return get(day, Calendar.DAY_OF_YEAR);
	}

	/**
	 * 根据给定 日期 获取在月内的第几周（按星期划分）
	 * @param day Date
	 * @return int
     */
	private static int getWeekCountOfMonth(Date day){
		// WEEK_OF_MONTH counts weeks by the calendar's first day of week, which comes from the
		// default locale. A partial first week therefore counts as week 1.
		return get(day, Calendar.WEEK_OF_MONTH);
	}

	/**
	 * 根据给定 日期 获取在月内的第几周（每7天为一周，从1号开始计算）
	 * @param day Date
	 * @return Int
     */
	private static int getWeekOfMonth(Date day){
		// DAY_OF_WEEK_IN_MONTH counts blocks of 7 days from the 1st, ignoring weekdays. Days 1-7
		// give 1, days 8-14 give 2, and so on.
		return get(day, Calendar.DAY_OF_WEEK_IN_MONTH);
	}

	/**
	 * 根据给定 日期 获取在年中的第几周
	 * @param day Date
	 * @return int
     */
	private static int getWeekOfYear(Date day){
		return get(day, Calendar.WEEK_OF_YEAR);
	}

	/**
	 * 根据给定 日期 获取在年内的第几月
	 * @param day Date
	 * @return int
     */
	private static int getMonth(Date day){
		// Calendar.MONTH is zero-based, so the +1 yields 1-12. January is 0 and becomes 1.
		return get(day, Calendar.MONTH)+1;
	}

	/**
	 * 根据给定 日期 获取其年份
	 * @param day Date
	 * @return int
     */
	private static int getYear(Date day){
		return get(day, Calendar.YEAR);
	}

	/**
	 * 根据给定 时间和模式 获取时分秒详细信息
	 * @param time Date 给定的时间
	 * @param patten Int 模式={Calendar.HOUR}(12小时)={Calendar.HOUR_OF_DAY}(24小时)={Calendar.MINUTE}(分钟)={Calendar.SECOND}(秒)
	 * @return Int 对应字段的值
     */
	public static int getHourMinuteSecond(Date time,int patten){
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.setTime(time);
		// Calendar.HOUR is 0-11, so both midnight and noon read as 0. HOUR_OF_DAY is 0-23.
		return nowCalendar.get(patten);
	}

	/**
	 * 根据给定 时间和模式 获取相应最大值
	 * @param day Date 给定的日期
	 * @param flag Int 模式={Calendar.DAY_OF_WEEK(周最大天数)}={Calendar.DAY_OF_MONTH(月最大天数)}={Calendar.DAY_OF_YEAR(年最大天数)}
					={Calendar.WEEK_OF_MONTH(月最大周数)}={Calendar.WEEK_OF_YEAR(年最大周数)}
	 * @return int
     */
	private static int getMaxNum(Date day,int flag){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		// getActualMaximum depends on the given date, not just the field. For example,
		// DAY_OF_MONTH gives 29 for a date in February 2024 and 28 for February 2023.
		return calendar.getActualMaximum(flag);
	}

	/**
	 * 根据给定 日期 获取周中最大天数
	 * @param day Date
	 * @return int
     */
	private static int getMaxDayOfWeek(Date day){
		return getMaxNum(day, Calendar.DAY_OF_WEEK);
	}

	/**
	 * 根据给定 日期 获取月中的最大天数
	 * @param day Date
	 * @return int
     */
	private static int getMaxDayOfMonth(Date day){
		return getMaxNum(day,Calendar.DAY_OF_MONTH);
	}

	/**
	 * 根据给定 日期 获取年中的最大天数
	 * @param day Date
	 * @return int
     */
	private static int getMaxDayOfYear(Date day){
		return getMaxNum(day,Calendar.DAY_OF_YEAR);
	}

	/**
	 * 根据给定 日期 获取日期所在月最大周数
	 * @param day Date
	 * @return int
     */
	private static int getMaxWeekOfMonth(Date day){
		return getMaxNum(day,Calendar.WEEK_OF_MONTH);
	}

	/**
	 * 根据给定 日期 获取日期所在年的最大周数
	 * @param day Date
	 * @return int
     */
	private static int getMaxWeekOfYear(Date day){
		return getMaxNum(day,Calendar.WEEK_OF_YEAR);
	}

	/**
	 * 根据给定两个时间获取其时间差(精确到ms)
	 * @param before Date 较小的时间
	 * @param later Date 较大的时间
	 * @return long 时间差 单位：毫秒
     */
	public static long getSpaceMilliSecond(Date before,Date later){
		// No ordering check is made. The result is negative when later is earlier than before.
		return later.getTime()-before.getTime();
	}

	/**
	 * 根据给定两个时间获取其时间差(精确到秒)
	 * @param before Date 较小的时间
	 * @param later Date 较大的时间
	 * @return long 时间差 单位：秒
     */
	public static long getSpaceSecond(Date before,Date later){
		// Long division truncates toward zero. 1999 ms gives 1 and -1500 ms gives -1.
		return getSpaceMilliSecond(before,later)/1000;
	}

	/**
	 * 根据给定两个时间获取其时间差(精确到分钟)
	 * @param before Date 较小的时间
	 * @param later Date 较大的时间
	 * @return double 时间差 单位：分钟
	 */
	public static double getSpaceMinute(Date before,Date later){
		// The division by 1000 is integer division, so whole seconds are kept before dividing by
		// 60.0. 90500 ms becomes 90 s, which gives 1.5 minutes.
		return getSpaceMilliSecond(before,later)/1000/60.0;
	}

	/**
	 * 根据给定两个时间获取其时间差(精确到小时)
	 * @param before Date 较小的时间
	 * @param later Date 较大的时间
	 * @return double 时间差 单位：时
	 */
	public static double getSpaceHour(Date before,Date later){
		// Only the last division is floating point, so seconds and then minutes are truncated
		// first. 5400000 ms gives 1.5, but 3659999 ms becomes 3659 s, then 60 min, then 1.0.
		return getSpaceMilliSecond(before,later)/1000/60/60.0;
	}

	/**
	 * 根据给定两个时间获取其时间差(精确到天)
	 * @param before Date 较小的时间
	 * @param later Date 较大的时间
	 * @return double 时间差 单位：天
	 */
	public static double getSpaceDay(Date before,Date later){
		// Minutes and hours are truncated before the final division, so the fraction of a day
		// moves in whole-hour steps. 129600000 ms (36 h) gives 1.5.
		return getSpaceMilliSecond(before,later)/1000/60/60/24.0;
	}

	/**
	 * 根据给定 时间 获取是否在当前之前
	 * @param laterDate Date
	 * @return boolean
     */
	private static boolean isBeforeTimeByDay(Date laterDate){
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTime(laterDate);
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.setTime(new Date());
		int year = mCalendar.get(Calendar.YEAR);
		int month = mCalendar.get(Calendar.MONTH);
		int day = mCalendar.get(Calendar.DAY_OF_MONTH);
		int presentYear = nowCalendar.get(Calendar.YEAR);
		int presentMonth = nowCalendar.get(Calendar.MONTH);
		int presentDay = nowCalendar.get(Calendar.DAY_OF_MONTH);

		boolean flag = false;
		if (year < presentYear || year == presentYear && (month < presentMonth || month == presentMonth && day < presentDay)) {
			flag = true;
		}
		return flag;

	}

	/**
	 * 根据给定 时间 获取是否在当前之前
	 * @param laterDate Date
	 * @return boolean
	 */
	private static boolean isBeforeTimeByHour(Date laterDate){
		// The checks run coarse to fine. A date already judged earlier by day returns true before
		// the hour fields are compared.
		if (isBeforeTimeByDay(laterDate))       //如果早于本日，直接返回是
			return true;
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTime(laterDate);
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.setTime(new Date());
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		int presentHour = nowCalendar.get(Calendar.HOUR_OF_DAY);

		boolean flag = false;
		// 小时只在同一天内比较
		if (hour<presentHour && mCalendar.get(Calendar.YEAR)==nowCalendar.get(Calendar.YEAR)
				&& mCalendar.get(Calendar.DAY_OF_YEAR)==nowCalendar.get(Calendar.DAY_OF_YEAR)) {
			flag = true;
		}
		return flag;

	}

	/**
	 * 根据给定 时间 获取是否在当前之前
	 * @param laterDate Date
	 * @return boolean
	 */
	private static boolean isBeforeTimeByMinute(Date laterDate){
		// The minute check depends on the hour check, which depends on the day check. Changing
		// that order changes which dates return true.
		if (isBeforeTimeByHour(laterDate))    //如果早于本时，直接返回是
			return true;
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTime(laterDate);
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.setTime(new Date());
		int minute = mCalendar.get(Calendar.MINUTE);
		int presentMinute = nowCalendar.get(Calendar.MINUTE);
		boolean flag = false;
		// 分钟只在同一天的同一小时内比较
		if (minute<presentMinute && mCalendar.get(Calendar.YEAR)==nowCalendar.get(Calendar.YEAR)
				&& mCalendar.get(Calendar.DAY_OF_YEAR)==nowCalendar.get(Calendar.DAY_OF_YEAR)
				&& mCalendar.get(Calendar.HOUR_OF_DAY)==nowCalendar.get(Calendar.HOUR_OF_DAY)) {
			flag = true;
		}
		return flag;
	}

	/**
	 * 根据给定的 日期 判断 是否周末
	 * @param day Date
	 * @return boolean
     */
	private static boolean isWeekend(Date day){
		int dayNum = getDayOfWeekByDate(day);
		// This uses the Monday=1 numbering from getDayOfWeek, so 6 is Saturday and 7 is Sunday.
		return dayNum==6 || dayNum==7;
	}

	/**
	 * 获取现在是在一个礼拜中的第几天
	 * @return int 1-7代表周一到周日
     */
	public static int getDayOfWeekNow() {
		return getDayOfWeek(new Date());
	}

	/**
	 * 根据时间 获取当前日期在周中的天数
	 * @param mileseconds milliseconds1970
	 * @return int 1-7代表周一到周日
     */
	public static int getDayOfWeekByLong(long mileseconds) {
		return getDayOfWeek(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取当前日期在周中的天数
	 * @param mileseconds milliseconds1970
	 * @return int 1-7代表周一到周日
     */
	public static int getDayOfWeekByLong(String mileseconds) {
		// Long.parseLong throws NumberFormatException for text that is not a decimal long. All
		// String overloads that take milliseconds share this.
		return getDayOfWeek(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据日期 获取当前日期在周中的天数
	 * @param date Date
	 * @return int 1-7代表周一到周日
     */
	public static int getDayOfWeekByDate(Date date) {
		return getDayOfWeek(date);
	}

	/**
	 * 根据日期 获取当前日期在周中的天数
	 * @param day String
	 * @return int 1-7代表周一到周日
     */
	public static int getDayOfWeekByString(String day,String patten) {
		return getDayOfWeek(getDateByString(day,patten));
	}

	/**
	 * 根据日期 获取当前日期在周中的天数
	 * @return int 1-7代表周一到周日
     */
	public static int getDayOfWeekByTime(int year,int month,int day) {
		return getDayOfWeek(getDateByTime(year,month,day));
	}

	/**
	 * 获取现在是在的月的第几天
	 * @return int
     */
	public static int getDayOfMonthNow() {
		return getDayOfMonth(new Date());
	}

	/**
	 * 根据时间 获取当前日期在月中的天数
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getDayOfMonthByLong(long mileseconds) {
		return getDayOfMonth(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取当前日期在月中的天数
	 * @param day milliseconds1970
	 * @return int
     */
	public static int getDayOfMonthByLong(String day) {
		return getDayOfMonth(new Date(Long.parseLong(day)));
	}

	/**
	 * 根据给定 日期 获取其在所在月份的第几号
	 * @param date Date //比如9月3号，那么返回3
	 * @return int
     */
	public static int getDayOfMonthByDate(Date date){
		return getDayOfMonth(date);
	}

	/**
	 * 根据给定字符 日期 获取当前日期在月中的天数
	 * @param day String
	 * @return int
     */
	public static int getDayOfMonthByString(String day,String patten) {
		return getDayOfMonth(getDateByString(day,patten));
	}

	/**
	 * 获取现在是在的年的第几天
	 * @return int 日期在年中的第几天
     */
	public static int getDayOfYearNow() {
		return getDayOfYear(new Date());
	}

	/**
	 * 根据时间 获取当前日期在年中的天数
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getDayOfYearByLong(long mileseconds) {
		return getDayOfYear(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取当前日期在年中的天数
	 * @param mileseconds String
	 * @return int
     */
	public static int getDayOfYearByLong(String mileseconds) {
		return getDayOfYear(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定 日期 获取在年中的天数
	 * @param date Date
	 * @return int
     */
	public static int getDayOfYearByDate(Date date) {
		return getDayOfYear(date);
	}

	/**
	 * 根据给定字符 日期 获取当前日期在年中的天数
	 * @param day String
	 * @return int
     */
	public static int getDayOfYearByString(String day,String patten) {
		return getDayOfYear(getDateByString(day,patten));
	}


	/**
	 * 根据时间 获取当前日期在年中的天数
	 * @return int
     */
	public static int getDayOfYearByTime(int year,int month,int day) {
		return getDayOfYear(getDateByTime(year,month,day));
	}

	/**
	 * 获取当前日期在本月的第几周（按星期划分）
	 * @return int
     */
	public static int getWeekCountOfMonthNow() {
		return getWeekCountOfMonth(new Date());
	}

	/**
	 * 根据时间 获取日期在所在月的第几周（按星期划分）
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getWeekCountOfMonthByLong(long mileseconds) {
		return getWeekCountOfMonth(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取日期在所在月的第几周（按星期划分）
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getWeekCountOfMonthByLong(String mileseconds) {
		return getWeekCountOfMonth(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定 日期 获取其月内的周概念下第几周
	 * @param date Date
	 * @return int
     */
	public static int getWeekCountOfMonthByDate(Date date){
		return getWeekCountOfMonth(date);
	}

	/**
	 * 根据给定字符日期 获取日期在所在月的第几周（按星期划分）
	 * @param day String
	 * @return int
     */
	public static int getWeekCountOfMonthByString(String day,String patten) {
		return getWeekCountOfMonth(getDateByString(day,patten));
	}
	/**
	 * 根据给定年月日 获取日期在所在月的第几周（按星期划分）
	 * @return int
	 */
	public static int getWeekCountOfMonthByTime(int year,int month,int day) {
		return getWeekCountOfMonth(getDateByTime(year,month,day));
	}
	/**
	 * 想知道现在这个点是本月第几周吧
	 * @return 在月内的第几周
	 */
	public static int getWeekOfMonthNow() {
		return getWeekOfMonth(new Date());
	}

	/**
	 * 根据时间 想知道某个时间当前这个点是本月第几周吧
	 * @param mileseconds milliseconds1970
	 * @return 在月内的第几周
	 */
	public static int getWeekOfMonthByLong(long mileseconds) {
		return getWeekOfMonth(new Date(mileseconds));
	}

	/**
	 * 根据时间 想知道某个时间当前这个点是本月第几周吧
	 * @param mileseconds milliseconds1970
	 * @return 在月内的第几周
	 */
	public static int getWeekOfMonthByLong(String mileseconds) {
		return getWeekOfMonth(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定 日期 获取在月内的第几周
	 * @param date Date
	 * @return Int
     */
	public static int getWeekOfMonthByDate(Date date){
		return getWeekOfMonth(date);
	}

	/**
	 * 根据给定字符日期 想知道某个时间当前这个点是本月第几周吧
	 * @param day String
	 * @return 在月内的第几周
	 */
	public static int getWeekOfMonthByString(String day,String patten) {
		return getWeekOfMonth(getDateByString(day,patten));
	}

	/**
	 * 根据给定年月日 想知道某个时间当前这个点是本月第几周吧
	 * @return 在月内的第几周
	 */
	public static int getWeekOfMonthByTime(int year,int month,int day) {
		return getWeekOfMonth(getDateByTime(year,month,day));
	}

	/**
	 * 获取现在是在的年的第几周
	 * @return int
     */
	public static int getWeekOfYearNow() {
		return getWeekOfYear(new Date());
	}

	/**
	 * 根据时间 获取当前日期在年中的第几周
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getWeekOfYearByLong(long mileseconds) {
		return getWeekOfYear(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取当前日期在年中的第几周
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getWeekOfYearByLong(String mileseconds) {
		return getWeekOfYear(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据日期 获取其在年中的第几周
	 * @param day Date
	 * @return int
     */
	public static int getWeekOfYearByDate(Date day){
		return getWeekOfYear(day);
	}

	/**
	 * 根据给定字符日期 获取在年中的第几周
	 * @return int
     */
	public static int getWeekOfYearByString(String time,String patten) {
		return getWeekOfYear(getDateByString(time,patten));
	}

	/**
	 * 根据给定年月日 获取在年中的第几周
	 * @return int
	 */
	public static int getWeekOfYearByTime(int year,int month,int day) {
		return getWeekOfYear(getDateByTime(year,month,day));
	}

	/**
	 * 获取现在是在的年的第几月
	 * @return int
     */
	public static int getMonthNow() {
		return getMonth(new Date());
	}

	/**
	 * 根据时间 获取当前日期在年中的第几月
	 * @param mileseconds milliseconds1970
	 * @return int 1-12表示
     */
	public static int getMonthByLong(long mileseconds) {
		return getMonth(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取当前日期在年中的第几月
	 * @param mileseconds milliseconds1970
	 * @return int 1-12表示
     */
	public static int getMonthByLong(String mileseconds) {
		return getMonth(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定 时间 获取其所属年份中的月数
	 * @param date Date
	 * @return Int
     */
	public static int getMonthByDate(Date date){
		return getMonth(date);
	}

	/**
	 * 根据给定字符日期 获取在年中的第几月
	 * @return int
     */
	public static int getMonthByString(String time,String patten) {
		return getMonth(getDateByString(time,patten));
	}

	/**
	 * 获取当前年份
	 * @return int
     */
	public static int getYearNow() {
		return getYear(new Date());
	}
	/**
	 * 根据时间 获取其所属的年份
	 * @param mileseconds milliseconds1970
	 * @return int
	 */
	public static int getYearByLong(long mileseconds) {
		return getYear(new Date(mileseconds));
	}
	/**
	 * 根据时间 获取其所属的年份
	 * @param mileseconds milliseconds1970
	 * @return int
	 */
	public static int getYearByLong(String mileseconds) {
		return getYear(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定 时间 获取其所属的年份
	 * @param date Date
	 * @return int
     */
	public static int getYearByDate(Date date){
		return getYear(date);
	}

	/**
	 * 根据给定字符日期 获取其所属的年份
	 * @return int
     */
	public static int getYearByString(String time,String patten) {
		return getYear(getDateByString(time,patten));
	}

	/**
	 * 获取当前时间的秒数
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getSecondByLong(long mileseconds) {
		return getSecondByDate(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取当前时间的秒数
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getSecondByLong(String mileseconds) {
		return getSecondByDate(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据时间 获取当前时间的秒数
	 * @param time Date
	 * @return int
     */
	public static int getSecondByDate(Date time){
		return getHourMinuteSecond(time,Calendar.SECOND);
	}

	/**
	 * 根据时间 获取当前时间的秒数
	 * @param addtionaltime String
	 * @return int
     */
	public static int getSecondByString(String addtionaltime,String patten) {
		return getSecondByDate(getDateByString(addtionaltime,patten));
	}

	/**
	 * 获取当前时间的分钟数
	 * @return int
     */
	public static int getMinuteNow() {
		return getMinuteByDate(new Date());
	}

	/**
	 * 根据时间 获取当前时间的分钟数
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getMinuteByLong(long mileseconds) {
		return getMinuteByDate(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取当前时间的分钟数
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getMinuteByLong(String mileseconds) {
		return getMinuteByDate(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据时间 获取当前时间的分钟数
	 * @param time Date
	 * @return int
     */
	public static int getMinuteByDate(Date time){
		return getHourMinuteSecond(time,Calendar.MINUTE);
	}

	/**
	 * 根据时间 获取当前时间的分钟数
	 * @param addtionaltime String
	 * @return int
	 */
	public static int getMinuteByString(String addtionaltime,String patten) {
		return getMinuteByDate(getDateByString(addtionaltime,patten));
	}
	/**
	 * 获取当前时间的小时数（12小时制）
	 * @return int
     */
	public static int getHourOf12Now() {
		return getHourOf12ByDate(new Date());
	}

	/**
	 * 获取当前时间的小时数（12小时制）
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getHourOf12ByLong(long mileseconds) {
		return getHourOf12ByDate(new Date(mileseconds));
	}

	/**
	 * 获取当前时间的小时数（12小时制）
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getHourOf12ByLong(String mileseconds) {
		return getHourOf12ByDate(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据时间 获取当前时间的小时数（12小时制）
	 * @param time Date
	 * @return int
     */
	public static int getHourOf12ByDate(Date time){
		return getHourMinuteSecond(time,Calendar.HOUR);
	}

	/**
	 * 根据时间 获取当前时间的小时数（12小时制）
	 * @param addtionaltime String
	 * @return int
     */
	public static int getHourOf12ByString(String addtionaltime,String patten) {
		return getHourOf12ByDate(getDateByString(addtionaltime,patten));
	}

	/**
	 * 获取当前时间的小时数（24小时制）
	 * @return int
     */
	public static int getHourOf24Now() {
		return getHourOf24ByDate(new Date());
	}

	/**
	 * 根据时间 获取当前时间的小时数（24小时制）
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getHourOf24ByLong(long mileseconds) {
		return getHourOf24ByDate(new Date(mileseconds));
	}

	/**
	 * 根据时间 获取当前时间的小时数（24小时制）
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getHourOf24ByLong(String mileseconds) {
		return getHourOf24ByDate(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据时间 获取当前时间的小时数（24小时制）
	 * @param time Date
	 * @return int
     */
	public static int getHourOf24ByDate(Date time){
		return getHourMinuteSecond(time,Calendar.HOUR_OF_DAY);
	}

	/**
	 * 根据时间 获取当前时间的小时数（24小时制）
	 * @param addtionaltime String
	 * @return int
     */
	public static int getHourOf24ByString(String addtionaltime,String patten) {
		return getHourOf24ByDate(getDateByString(addtionaltime,patten));
	}

	/**
	 * 获取周中一共有几天
	 * @return int
     */
	public static int getMaxDayOfWeekNow() {
		return getMaxDayOfWeek(new Date());
	}

	/**
	 * 获取周中一共有几天
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getMaxDayOfWeekByLong(long mileseconds) {
		return getMaxDayOfWeek(new Date(mileseconds));
	}

	/**
	 * 获取周中一共有几天
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getMaxDayOfWeekByLong(String mileseconds) {
		return getMaxDayOfWeek(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据时间 获取周中一共有几天
	 * @param date Date
	 * @return int
     */
	public static int getMaxDayOfWeekByDate(Date date){
		return getMaxDayOfWeek(date);
	}

	/**
	 * 获取周中一共有几天
	 * @param day String
	 * @return int
     */
	public static int getMaxDayOfWeekByString(String day,String patten) {
		return getMaxDayOfWeek(getDateByString(day,patten));
	}

	/**
	 * 获取周中一共有几天
	 * @return int
	 */
	public static int getMaxDayOfWeekByTime(int year,int month,int day) {
		return getMaxDayOfWeek(getDateByTime(year,month,day));
	}

	/***
	 * 获取当前月份有多少天
	 * @return int
     */
	public static int getMaxDayOfMonthNow() {
		return getMaxDayOfMonth(new Date());
	}

	/** 
	 * 根据时间 获取这个月总共有多少天
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getMaxDayOfMonthByLong(long mileseconds) {
		return getMaxDayOfMonth(new Date(mileseconds));
	}

	/***
	 * 根据时间 获取这个月总共有多少天
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getMaxDayOfMonthByLong(String mileseconds) {
		return getMaxDayOfMonth(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定时间获取这个月总共有多少天
	 * @param date Date
	 * @return int
     */
	public static int getMaxDayOfMonthByDate(Date date){
		return getMaxDayOfMonth(date);
	}

	/***
	 * 根据时间 获取这个月总共有多少天
	 * @param time String
	 * @return int
     */
	public static int getMaxDayOfMonthByString(String time,String patten) {
		return getMaxDayOfMonth(getDateByString(time,patten));
	}



	/***
	 * 根据时间 获取这个月总共有多少天
	 * @return int
	 */
	public static int getMaxDayOfMonthByTime(int year,int month) {
		return getMaxDayOfMonth(getDateByTime(year,month));
	}



	/***
	 * 获取当前这一年有多少天
	 * @return int 一年有多少天
     */
	public static int getMaxDayOfYearNow() {
		return getMaxDayOfYear(new Date());
	}

	/***
	 * 根据时间，获取一年有多少天
	 * @param mileseconds milliseconds1970
	 * @return int 一年有多少天
     */
	public static int getMaxDayOfYearByLong(long mileseconds) {
		return getMaxDayOfYear(new Date(mileseconds));
	}

	/***
	 * 根据时间，获取一年有多少天
	 * @param mileseconds milliseconds1970
	 * @return int 一年有多少天
     */
	public static int getMaxDayOfYearByLong(String mileseconds) {
		return getMaxDayOfYear(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据时间，获取一年有多少天
	 * @param date Date
	 * @return int
     */
	public static int getMaxDayOfYearByDate(Date date){
		return getMaxDayOfYear(date);
	}

	/***
	 * 根据时间，获取一年有多少天
	 * @param time String
	 * @return int 一年有多少天
     */
	public static int getMaxDayOfYearByString(String time,String patten) {
		return getMaxDayOfYear(getDateByString(time,patten));
	}


	/***
	 * 根据时间，获取一年有多少天
	 * @return int 一年有多少天
	 */
	public static int getMaxDayOfYearByTime(int year) {
		return getMaxDayOfYear(getDateByTime(year));
	}

	/**
	 * 根据时间，获取这个月一共有几周
	 * @return Int 一月中有几周
     */
	public static int getMaxWeekOfMonthNow() {
		return getMaxWeekOfMonth(new Date());
	}

	/**
	 * 根据时间，获取这个月一共有几周
	 * @param mileseconds milliseconds1970
	 * @return int 一月中有几周
     */
	public static int getMaxWeekOfMonthByLong(long mileseconds) {
		return getMaxWeekOfMonth(new Date(mileseconds));
	}

	/**
	 * 根据时间，获取这个月一共有几周
	 * @param mileseconds milliseconds1970
	 * @return int 一月中有几周
     */
	public static int getMaxWeekOfMonthByLong(String mileseconds) {
		return getMaxWeekOfMonth(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定 日期 获取其在月内总共多少周
	 * @param date Date
	 * @return int
     */
	public static int getMaxWeekOfMonthByDate(Date date){
		return getMaxWeekOfMonth(date);
	}

	/**
	 * 根据时间，获取这个月一共有几周
	 * @param time String
	 * @return int 一月中有几周
     */
	public static int getMaxWeekOfMonthByString(String time,String patten) {
		return getMaxWeekOfMonth(getDateByString(time,patten));
	}
	/**
	 * 根据时间，获取这个月一共有几周
	 * @return int 一月中有几周
	 */
	public static int getMaxWeekOfMonthByTime(int year,int month) {
		return getMaxWeekOfMonth(getDateByTime(year,month));
	}

	/**
	 * 根据时间，获取一年有几周
	 * @return Int 一年中有几周
     */
	public static int getMaxWeekOfYearNow() {
		return getMaxWeekOfYear(new Date());
	}

	/**
	 * 根据时间，获取一年有几周
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getMaxWeekOfYearByLong(long mileseconds) {
		return getMaxWeekOfYear(new Date(mileseconds));
	}

	/**
	 * 根据时间，获取一年有几周
	 * @param mileseconds milliseconds1970
	 * @return int
     */
	public static int getMaxWeekOfYearByLong(String mileseconds) {
		return getMaxWeekOfYear(new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据时间，获取一年有几周
	 * @param date Date
	 * @return int
     */
	public static int getMaxWeekOfYearByDate(Date date){
		return getMaxWeekOfYear(date);
	}

	/**
	 * 根据时间，获取一年有几周
	 * @param time String
	 * @return int 一年中有几周
     */
	public static int getMaxWeekOfYearByString(String time,String patten) {
		return getMaxWeekOfYear(getDateByString(time,patten));
	}

	/**
	 * 根据时间，获取一年有几周
	 * @return int 一年中有几周
	 */
	public static int getMaxWeekOfYearByTime(int year) {
		return getMaxWeekOfYear(getDateByTime(year));
	}

	/**
	 * 根据时间，获取指定时间到当前时间相差的毫秒数，指定时间早于当前时间时返回正值
	 * @param mileseconds milliseconds1970
	 * @return long
     */
	public static long getSpaceMilliSecondBeforeNowByLong(long mileseconds) {
		return getSpaceMilliSecond(new Date(mileseconds),new Date());
	}

	/**
	 * 根据时间，获取指定时间到当前时间相差的毫秒数，指定时间早于当前时间时返回正值
	 * @param mileseconds milliseconds1970
	 * @return long
     */
	public static long getSpaceMilliSecondBeforeNowByLong(String mileseconds) {
		return getSpaceMilliSecond(new Date(Long.parseLong(mileseconds)),new Date());
	}

	/**
	 * 根据出入时间距离今天的毫秒数
	 * @param date Date
	 * @return Long
     */
	public static long getSpaceMilliSecondBeforeNowByDate(Date date){
		return getSpaceMilliSecond(date,new Date());
	}

	/**
	 * 根据时间，获取指定时间到当前时间相差的毫秒数，指定时间早于当前时间时返回正值
	 * @param time String
	 * @return long
     */
	public static long getSpaceMilliSecondBeforeNowByString(String time,String patten) {
		return getSpaceMilliSecond(getDateByString(time,patten),new Date());
	}

	/**
	 * 根据时间，获取当前时间到指定时间相差的毫秒数，指定时间晚于当前时间时返回正值
	 * @param mileseconds milliseconds1970
	 * @return long
     */
	public static long getSpaceMilliSecondLaterNowByLong(long mileseconds) {
		return getSpaceMilliSecond(new Date(),new Date(mileseconds));
	}

	/**
	 * 根据时间，获取当前时间到指定时间相差的毫秒数，指定时间晚于当前时间时返回正值
	 * @param mileseconds milliseconds1970
	 * @return long
     */
	public static long getSpaceMilliSecondLaterNowByLong(String mileseconds) {
		return getSpaceMilliSecond(new Date(),new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定日期获取现在时刻与该日期相差的毫秒数
	 * @param date Date
	 * @return long
     */
	public static long getSpaceMilliSecondLaterNowByDate(Date date){
		return getSpaceMilliSecond(new Date(),date);
	}

	/**
	 * 根据时间，获取当前时间到指定时间相差的毫秒数，指定时间晚于当前时间时返回正值
	 * @param time String
	 * @return long
     */
	public static long getSpaceMilliSecondLaterNowByString(String time,String patten) {
		return getSpaceMilliSecond(new Date(),getDateByString(time,patten));
	}

	/**
	 * 根据时间，获取当前秒数与指定时间的之间的相关秒数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return long
     */
	public static long getSpaceSecondBeforeNowByLong(long mileseconds) {
		return getSpaceSecond(new Date(mileseconds),new Date());
	}

	/**
	 * 获取指定时间到当前时间的秒数间隔(晚与时则返回负值)
	 * @param mileseconds String
	 * @return long
     */
	public static long getSpaceSecondBeforeNowByLong(String mileseconds) {
		return getSpaceSecond(new Date(Long.parseLong(mileseconds)),new Date());
	}

	/**
	 * 根据给定日期获取给定日期与现在日期的时间差
	 * @param date Date
	 * @return long
     */
	public static long getSpaceSecondBeforeNowByDate(Date date){
		return getSpaceSecond(date,new Date());
	}

	/**
	 * 根据给定字符时间，获取指定时间到当前时间的秒数差
	 * @param time String
	 * @return long 秒数差
     */
	public static long getSpaceSecondBeforeNowByString(String time,String patten) {
		return getSpaceSecond(getDateByString(time,patten),new Date());
	}
	/**
	 * 计算从指定时间到现在的秒间隔
	 * @param year int
	 * @return long
	 */
	public static long getSpaceSecondBeforeNowByTime(int year,int month,int day,int hour,int minute,int second) {
		return getSpaceSecond(getDateByTime(year,month,day,hour,minute,second),new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间之间的相关秒数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return long
	 */
	public static long getSpaceSecondLaterNowByLong(long mileseconds) {
		return getSpaceSecond(new Date(),new Date(mileseconds));
	}

	/**
	 * 获取当前时间到指定时间的秒数间隔(早于时则返回负值)
	 * @param mileseconds String
	 * @return long
     */
	public static long getSpaceSecondLaterNowByLong(String mileseconds) {
		return getSpaceSecond(new Date(),new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定日期获取现在日期与该日期的时间差
	 * @param date Date
	 * @return long
     */
	public static long getSpaceSecondLaterNowByDate(Date date){
		return getSpaceSecond(new Date(),date);
	}

	/**
	 * 根据给定字符时间，获取当前时间到指定时间的秒数差
	 * @param time String
	 * @return long 秒数差
	 */
	public static long getSpaceSecondLaterNowByString(String time,String patten) {
		return getSpaceSecond(new Date(),getDateByString(time,patten));
	}
	/**
	 * 计算从现在到指定时间的秒数
	 * @param year int
	 * @return long
	 */
	public static long getSpaceSecondLaterNowByTime(int year,int month,int day,int hour,int minute,int second) {
		return getSpaceSecond(new Date(),getDateByTime(year,month,day,hour,minute,second));
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关分钟数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
	 */
	public static double getSpaceMinuteBeforeNowByLong(long mileseconds) {
		return getSpaceMinute(new Date(mileseconds),new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关分钟数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
	 */
	public static double getSpaceMinuteBeforeNowByLong(String mileseconds) {
		return getSpaceMinute(new Date(Long.parseLong(mileseconds)),new Date());
	}

	/**
	 * 根据给定日期获取现在日期与该日期的时间差
	 * @param date Date
	 * @return double
     */
	public static double getSpaceMinuteBeforeNowByDate(Date date){
		return getSpaceMinute(date,new Date());
	}

	/**
	 * 根据给定字符时间，获取当前时间与指定时间的相关分钟数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param time String
	 * @return double
	 */
	public static double getSpaceMinuteBeforeNowByString(String time,String patten) {
		return getSpaceMinute(getDateByString(time,patten),new Date());
	}

	/**
	 * 根据指定时间，获取当前时间与指定时间的相关分钟数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param year int
	 * @return double
	 */
	public static double getSpaceMinuteBeforeNowByTime(int year,int month,int day,int hour,int minute) {
		return getSpaceMinute(getDateByTime(year,month,day,hour,minute),new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关分钟数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceMinuteLaterNowByLong(long mileseconds) {
		return getSpaceMinute(new Date(),new Date(mileseconds));
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关分钟数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceMinuteLaterNowByLong(String mileseconds) {
		return getSpaceMinute(new Date(),new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定日期获取现在日期与该日期的时间差
	 * @param date Date
	 * @return double
     */
	public static double getSpaceMinuteLaterNowByDate(Date date){
		return getSpaceMinute(new Date(),date);
	}

	/**
	 * 根据给定字符时间，获取当前时间与指定时间的相关分钟数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param time String
	 * @return double
	 */
	public static double getSpaceMinuteLaterNowByString(String time,String patten) {
		return getSpaceMinute(new Date(),getDateByString(time,patten));
	}

	/**
	 * 根据指定时间，获取当前时间与指定时间的相关分钟数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param year int
	 * @return double
	 */
	public static double getSpaceMinuteLaterNowByTime(int year,int month,int day,int hour,int minute) {
		return getSpaceMinute(new Date(),getDateByTime(year,month,day,hour,minute));
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关小时数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceHourBeforeNowByLong(long mileseconds) {
		return getSpaceHour(new Date(mileseconds),new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关小时数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceHourBeforeNowByLong(String mileseconds) {
		return getSpaceHour(new Date(Long.parseLong(mileseconds)),new Date());
	}

	/**
	 * 据给定的日期获取这个日期与现在时间的时间差
	 * @param date Date
	 * @return double
     */
	public static double getSpaceHourBeforeNowByDate(Date date){
		return getSpaceHour(date,new Date());
	}

	/**
	 * 根据给定字符时间，获取当前时间与指定时间的相关小时数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param time String
	 * @return double
	 */
	public static double getSpaceHourBeforeNowByString(String time,String patten) {
		return getSpaceHour(getDateByString(time,patten),new Date());
	}

	/**
	 * 根据指定时间，获取当前时间与指定时间的相关小时数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param year int
	 * @return double
	 */
	public static double getSpaceHourBeforeNowByTime(int year,int month,int day,int hour) {
		return getSpaceHour(getDateByTime(year,month,day,hour),new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关小时数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceHourLaterNowByLong(long mileseconds) {
		return getSpaceHour(new Date(),new Date(mileseconds));
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关小时数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceHourLaterNowByLong(String mileseconds) {
		return getSpaceHour(new Date(),new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 据给定的日期获取这个日期与现在时间的时间差
	 * @param date Date
	 * @return double
     */
	public static double getSpaceHourLaterNowByDate(Date date){
		return getSpaceHour(new Date(),date);
	}

	/**
	 * 根据给定字符时间，获取当前时间与指定时间的相关小时数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param time String
	 * @return double
	 */
	public static double getSpaceHourLaterNowByString(String time,String patten) {
		return getSpaceHour(new Date(),getDateByString(time,patten));
	}

	/**
	 * 根据指定时间，获取当前时间与指定时间的相关小时数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param year int
	 * @return double
	 */
	public static double getSpaceHourLaterNowByTime(int year,int month,int day,int hour) {
		return getSpaceHour(new Date(),getDateByTime(year,month,day,hour));
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关天数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceDayBeforeNowByLong(long mileseconds) {
		return getSpaceDay(new Date(mileseconds),new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关天数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceDayBeforeNowByLong(String mileseconds) {
		return getSpaceDay(new Date(Long.parseLong(mileseconds)),new Date());
	}

	/**
	 * 根据给定日期获取这个日期与现在日期对的时间差
	 * @param date Date
	 * @return double
     */
	public static double getSpaceDayBeforeNowByDate(Date date){
		return getSpaceDay(date,new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关天数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param time String
	 * @return double
	 */
	public static double getSpaceDayBeforeNowByString(String time,String patten) {
		return getSpaceDay(getDateByString(time,patten),new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关天数，指定时间早与当前时间时返回正常正值，晚与时则返回负值
	 * @param year int
	 * @return double
     */
	public static double getSpaceDayBeforeNowByTime(int year,int month,int day) {
		return getSpaceDay(getDateByTime(year,month,day),new Date());
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关天数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceDayLaterNowByLong(long mileseconds) {
		return getSpaceDay(new Date(),new Date(mileseconds));
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关天数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param mileseconds milliseconds1970
	 * @return double
     */
	public static double getSpaceDayLaterNowByLong(String mileseconds) {
		return getSpaceDay(new Date(),new Date(Long.parseLong(mileseconds)));
	}

	/**
	 * 根据给定日期获取现在日期与该日期的时间差
	 * @param date Date
	 * @return double
     */
	public static double getSpaceDayLaterNowByDate(Date date){
		return getSpaceDay(new Date(),date);
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关天数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param time String
	 * @return double
	 */
	public static double getSpaceDayLaterNowByString(String time,String patten) {
		return getSpaceDay(new Date(),getDateByString(time,patten));
	}

	/**
	 * 根据时间，获取当前时间与指定时间的相关天数，指定时间晚于当前时间时返回正值，早于时则返回负值
	 * @param year int
	 * @return double
	 */
	public static double getSpaceDayLaterNowByTime(int year,int month,int day) {
		return getSpaceDay(new Date(),getDateByTime(year,month,day));
	}

    /**
     * 判断根据指定时戳在当前时间之前
     * @param laterDateMilleSec
     * @return
     */
    public static boolean isBeforeTimeByMinuteByLong(long laterDateMilleSec){
        return isBeforeTimeByMinute(new Date(laterDateMilleSec));
    }

    /**
     * 判断根据指定时戳在当前时间之前
     * @param laterDateMilleSec
     * @return
     */
    public static boolean isBeforeTimeByMinuteByLong(String laterDateMilleSec){
        return isBeforeTimeByMinute(new Date(Long.parseLong(laterDateMilleSec)));
    }

    /**
     * 根据给定 时间 获取是否在当前之前
     * @param laterDate Date
     * @return boolean
     */
    public static boolean isBeforeTimeByMinuteByDate(Date laterDate){
        return isBeforeTimeByMinute(laterDate);
    }

    /**
     * 根据时间 判断时间是否在当前之前
     * @param laterDateMilleSec
     * @return
     */
    public static boolean isBeforeTimeByMinuteByString(String laterDateMilleSec,String patten){
        return isBeforeTimeByMinute(getDateByString(laterDateMilleSec,patten));
    }

    /**
     * 根据时间，判断时间是否在当前之前
     * @return boolean
     */
    public static boolean isBeforeTimeByMinuteByTime(int year,int month,int day,int hour,int minute){
        return isBeforeTimeByMinute(getDateByTime(year,month,day,hour,minute));
    }

    /**
     * 判断根据指定时戳在当前时间之前
     * @param laterDateMilleSec
     * @return
     */
    public static boolean isBeforeTimeByHourByLong(long laterDateMilleSec){
        return isBeforeTimeByHour(new Date(laterDateMilleSec));
    }

    /**
     * 判断根据指定时戳在当前时间之前
     * @param laterDateMilleSec
     * @return
     */
    public static boolean isBeforeTimeByHourByLong(String laterDateMilleSec){
        return isBeforeTimeByHour(new Date(Long.parseLong(laterDateMilleSec)));
    }

    /**
     * 根据给定 时间 获取是否在当前之前
     * @param laterDate Date
     * @return boolean
     */
    public static boolean isBeforeTimeByHourByDate(Date laterDate){
        return isBeforeTimeByHour(laterDate);
    }

    /**
     * 根据时间 判断时间是否在当前之前
     * @param laterDateMilleSec
     * @return
     */
    public static boolean isBeforeTimeByHourByString(String laterDateMilleSec,String patten){
        return isBeforeTimeByHour(getDateByString(laterDateMilleSec,patten));
    }

    /**
     * 根据时间，判断时间是否在当前之前
     * @return boolean
     */
    public static boolean isBeforeTimeByHourByTime(int year,int month,int day,int hour){
        return isBeforeTimeByHour(getDateByTime(year,month,day,hour));
    }

	/**
	 * 判断根据指定时戳在当前时间之前
	 * @param laterDateMilleSec
	 * @return
     */
	public static boolean isBeforeTimeByDayByLong(long laterDateMilleSec){
		return isBeforeTimeByDay(new Date(laterDateMilleSec));
	}

	/**
	 * 判断根据指定时戳在当前时间之前
	 * @param laterDateMilleSec
	 * @return
	 */
	public static boolean isBeforeTimeByDayByLong(String laterDateMilleSec){
		return isBeforeTimeByDay(new Date(Long.parseLong(laterDateMilleSec)));
	}

	/**
	 * 根据给定 时间 获取是否在当前之前
	 * @param laterDate Date
	 * @return boolean
     */
	public static boolean isBeforeTimeByDayByDate(Date laterDate){
		return isBeforeTimeByDay(laterDate);
	}

	/**
	 * 根据时间 判断时间是否在当前之前
	 * @param laterDateMilleSec
	 * @return
     */
	public static boolean isBeforeTimeByDayByString(String laterDateMilleSec,String patten){
		return isBeforeTimeByDay(getDateByString(laterDateMilleSec,patten));
	}

	/**
	 * 根据时间，判断时间是否在当前之前
	 * @return boolean
     */
	public static boolean isBeforeTimeByDayByTime(int year,int month,int day){
		return isBeforeTimeByDay(getDateByTime(year,month,day));
	}

	/**
	 * 根据指定时戳判断是否周末
	 * @param milliseconds1970
	 * @return boolean
     */
	public static boolean isWeekendByLong(long milliseconds1970) {
		return isWeekend(new Date(milliseconds1970));
	}

	/**
	 * 根据指定时戳判断是否周末
	 * @param milliseconds1970
	 * @return boolean
     */
	public static boolean isWeekendByLong(String milliseconds1970) {
		return isWeekend(new Date(Long.parseLong(milliseconds1970)));
	}

	/**
	 * 根据给定的日期判断是否周末
	 * @param date Date
	 * @return boolean
     */
	public static boolean isWeekendByDate(Date date){
		return isWeekend(date);
	}

	/**
	 * 根据指定日期的字符描述判断是否周末
	 * @param date String
	 * @return boolean
     */
	public static boolean isWeekendByString(String date,String patten) {
		return isWeekend(getDateByString(date,patten));
	}

	/**
	 * 根据指定日期判断是否周末
	 * @return boolean
	 */
	public static boolean isWeekendByTime(int year,int month,int day) {
		return isWeekend(getDateByTime(year,month,day));
	}

	/**
	 * 根据毫秒时间戳判断是否是今天
	 * @param milliseconds1970
	 * @return boolean
     */
	public static boolean isTodayByLong(long milliseconds1970){
		return isTodayByDate(new Date(milliseconds1970));
	}

	/**
	 * 根据毫秒时间戳判断是否是今天
	 * @param milliseconds1970
	 * @return boolean
     */
	public static boolean isTodayByLong(String milliseconds1970){
		return isTodayByDate(new Date(Long.parseLong(milliseconds1970)));
	}

	/**
	 * 根据时间 判断时间是在当前日期
	 * @param laterDate Date
	 * @return boolean
     */
	public static boolean isTodayByDate(Date laterDate){
		return isSameDayByDateDate(new Date(),laterDate);
	}

	/**
	 * 根据日期字符描述判断时间是在当前日期
	 * @param date String
	 * @return boolean
     */
	public static boolean isTodayByString(String date,String patten){
		return isTodayByDate(getDateByString(date,patten));
	}

	/**
	 * 根据指定时间判断时间是在当前日期
	 * @return boolean
	 */
	public static boolean isTodayByTime(int year,int month,int day){
		return isTodayByDate(getDateByTime(year,month,day));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date1 只比较日
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByLongLong(long date1, long date2) {
		return isSameDayByDateDate(new Date(date1), new Date(date2));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date1 只比较日
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByLongLong(long date1, String date2) {
		return isSameDayByDateDate(new Date(date1), new Date(Long.parseLong(date2)));
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1 只比较日
	 * @return boolean
     */
	public static boolean isSameDayByLongDate(long date1, Date date2) {
		return isSameDayByDateDate(new Date(date1), date2);
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1 只比较日
	 * @param date2
	 * @return boolean
     */
	public static boolean isSameDayByLongString(long date1, String date2,String patten) {
		return isSameDayByDateDate(new Date(date1), getDateByString(date2,patten));
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1
	 * @return boolean
	 */
	public static boolean isSameDayByLongTime(long date1, int year,int month,int day) {
		return isSameDayByDateDate(new Date(date1), getDateByTime(year,month,day));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date1 只比较日
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByLongLong(String date1, long date2) {
		return isSameDayByDateDate(new Date(Long.parseLong(date1)), new Date(date2));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date1 只比较日
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByLongLong(String date1, String date2) {
		return isSameDayByDateDate(new Date(Long.parseLong(date1)), new Date(Long.parseLong(date2)));
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1 只比较日
	 * @return boolean
     */
	public static boolean isSameDayByLongDate(String date1, Date date2) {
		return isSameDayByDateDate(new Date(Long.parseLong(date1)), date2);
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1 只比较日
	 * @param date2
	 * @return boolean
     */
	public static boolean isSameDayByLongString(String date1, String date2,String patten) {
		return isSameDayByDateDate(new Date(Long.parseLong(date1)), getDateByString(date2,patten));
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1
	 * @return boolean
	 */
	public static boolean isSameDayByLongTime(String date1, int year,int month,int day) {
		return isSameDayByDateDate(new Date(Long.parseLong(date1)), getDateByTime(year,month,day));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date1 只比较日
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByStringLong(String date1,String patten, long date2) {
		return isSameDayByDateDate(getDateByString(date1,patten), new Date(date2));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date1 只比较日
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByStringLong(String date1,String patten, String date2) {
		return isSameDayByDateDate(getDateByString(date1,patten), new Date(Long.parseLong(date2)));
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1 只比较日
	 * @return boolean
     */
	public static boolean isSameDayByStringDate(String date1,String patten, Date date2) {
		return isSameDayByDateDate(getDateByString(date1,patten), date2);
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1 只比较日
	 * @param date2
	 * @return boolean
     */
	public static boolean isSameDayByStringString(String date1, String patten1,String date2,String patten2) {
		return isSameDayByDateDate(getDateByString(date1,patten1), getDateByString(date2,patten2));
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date1
	 * @return boolean
	 */
	public static boolean isSameDayByLongTime(String date1, String patten, int year,int month,int day) {
		return isSameDayByDateDate(getDateByString(date1,patten), getDateByTime(year,month,day));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByTimeLong(int date1year,int date1month,int date1day, long date2) {
		return isSameDayByDateDate(getDateByTime(date1year,date1month,date1day), new Date(date2));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByTimeLong(int date1year,int date1month,int date1day, String date2) {
		return isSameDayByDateDate(getDateByTime(date1year,date1month,date1day), new Date(Long.parseLong(date2)));
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @return boolean
     */
	public static boolean isSameDayByTimeDate(int date1year,int date1month,int date1day, Date date2) {
		return isSameDayByDateDate(getDateByTime(date1year,date1month,date1day), date2);
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @param date2
	 * @return boolean
     */
	public static boolean isSameDayByTimeString(int date1year,int date1month,int date1day, String date2,String patten) {
		return isSameDayByDateDate(getDateByTime(date1year,date1month,date1day), getDateByString(date2,patten));
	}

	/**
	 * 根据时间，判断时间是否在指定日期
	 * @return boolean
	 */
	public static boolean isSameDayByTimeTime(int date1year,int date1month,int date1day, int date2year,int date2month,int date2day) {
		return isSameDayByDateDate(getDateByTime(date1year,date1month,date1day), getDateByTime(date2year,date2month,date2day));
	}

	/**
	 * 通过给定的时间戳判断两个时间是否是在相同日期
	 * @param date1 Date
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByDateLong(Date date1, long date2) {
		return isSameDayByDateDate(date1, new Date(date2));
	}

	/**
	 * 通过给定的时间字符串判断两个时间是否是在相同日期
	 * @param date1 Date
	 * @param date2 milliseconds1970
	 * @return boolean
     */
	public static boolean isSameDayByDateLong(Date date1, String date2) {
		return isSameDayByDateDate(date1, new Date(Long.parseLong(date2)));
	}

	/**
	 * 根据两个日期 判断是否同一天
	 * @param date1
	 * @return boolean
     */
	public static boolean isSameDayByDateDate(Date date1,Date date2) {
		// Both calendars use the default time zone. "Same day" therefore means the same local date
		// on this device, not the same UTC date.
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(date1);
		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTime(date2);

		int year1 = calendar1.get(Calendar.YEAR);
		int month1 = calendar1.get(Calendar.MONTH);
		int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

		int year2 = calendar2.get(Calendar.YEAR);
		int month2 = calendar2.get(Calendar.MONTH);
		int day2 = calendar2.get(Calendar.DAY_OF_MONTH);

		// Year, month and day must all match. The same day of month in a different month or year
		// returns false.
		return year1==year2 && month1==month2 && day1==day2;
	}

	/**
	 * 通过给定的时间和时间字符串判断两个时间是否是在相同日期
	 * @param date1 Date
	 * @param date2 String
	 * @return boolean
     */
	public static boolean isSameDayByDateString(Date date1,String date2,String patten) {
		return isSameDayByDateDate(date1,getDateByString(date2,patten));
	}

	/**
	 * 通过给定的时间和年月日判断两个时间是否是在相同日期
	 * @param date1 Date
	 * @return boolean
	 */
	public static boolean isSameDayByDateTime(Date date1,int year,int month,int day) {
		return isSameDayByDateDate(date1,getDateByTime(year,month,day));
	}

	/**
	 * 获取当前的毫秒时间戳
	 * @return
     */
	public static long getLongNow(){
		return new Date().getTime();
	}

    public static Long getLongByString(String time,String patten){
        // If parsing fails, getDateByString returns the current time, so this yields now's
        // timestamp rather than an error.
        return getDateByString(time,patten).getTime();
    }

	public static Long getLongByDate(Date date){
		return date.getTime();
	}

	/**
	 * 获取当前日期
	 * @return
     */
	public static Date getDateNow(){
		return new Date();
	}

	/**
	 * 根据给定的时间戳 获取 时期
	 * @param milliseconds1970 以初始年份为1970
	 * @return
     */
	public static Date getDateByLong(long milliseconds1970){
		return new Date(milliseconds1970);
	}

	/**
	 * 根据给定的时间戳 获取 时期
	 * @param milliseconds1970
	 * @return
     */
	public static Date getDateByLong(String milliseconds1970){
		return new Date(Long.parseLong(milliseconds1970));
	}


	/**
	 * 根据给定的 日期的字符串格式 和 格式规则 转换为 时期，解析失败时返回当前时间
	 * @param date_str String
	 * @param patten String
	 * @return Date
     */
	public static Date getDateByString(String date_str, String patten){
		// On a ParseException this falls through to return the current time. Callers cannot tell a
		// failed parse from a string that is now. A malformed pattern throws
		// IllegalArgumentException from the SimpleDateFormat constructor, which is not caught
		// here.
		try {
			SimpleDateFormat simpleDate = new SimpleDateFormat(patten);
			return simpleDate.parse(date_str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return new Date();
	}


	/**
	 * 根据给定的格式规则 获取对应格式的当前日期字符串
	 * @param patten String
	 * @return String
     */
	public static String getStringNow(String patten){
		return getStringByDate(new Date(),patten);
	}

	/**
	 *
	 * @param milliseconds1970 以初始年份为1970
	 * @param patten2
	 * @return
     */
	public static String getStringByLong(long milliseconds1970,String patten2){
		return getStringByDate(new Date(milliseconds1970),patten2);
	}

	/**
	 *
	 * @param milliseconds1970
	 * @param patten2
	 * @return
     */
	public static String getStringByLong(String milliseconds1970,String patten2){
		return getStringByDate(new Date(Long.parseLong(milliseconds1970)),patten2);
	}

	/**
	 * 根据给定的格式规则 将时间转换为字符串
	 *
	 * @param time
	 *            Date
	 * @param format 要转变的格式，如 yyyy-MM-dd HH:mm:ss
	 * @return String 格式化后的 日期字符串
     * MM月份 dd 日数 HH代表24小时数 mm代表分钟数
	 */
	public static String getStringByDate(Date time,String format) {
		// A new SimpleDateFormat is built on every call. SimpleDateFormat is not thread-safe, so
		// per-call instances avoid sharing one across threads.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(time);
	}

	/**
	 * 根据给定的时间的 字符串格式 和 格式规则 转换为新的 字符串 格式规则
	 * @param time 给定的时间的 字符串格式
	 * @param previousPatten 给定的时间的 字符串格式的规则
	 * @param nowPatten 需要转换为的时间的 字符串格式的规则
	 * @return String
     */
	public static String getStringByString(String time,String previousPatten,String nowPatten){
		try {
			SimpleDateFormat simpleDate = new SimpleDateFormat(previousPatten);
			Date date  = simpleDate.parse(time);
			return getStringByDate(date,nowPatten);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A parse failure returns this fixed text instead of a formatted date or an exception.
		return "未知错误";
	}

    /**
     * 根据年份返回相应的毫秒时间戳
     * @param year
     * @return
     */
    public static Long getLongByTime(int year){
        // Month 1 is passed because getDateByTime subtracts 1 for Calendar's zero-based months.
        return getDateByTime(year,1,1,0,0,0).getTime();
    }

    /**
     * 根据年月返回相应的毫秒时间戳
     * @param year
     * @param month
     * @return
     */
    public static Long getLongByTime(int year,int month){
        return getDateByTime(year,month,1,0,0,0).getTime();
    }

    /**
     * 根据年月日返回相应的毫秒时间戳
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static Long getLongByTime(int year,int month,int day){
        return getDateByTime(year,month,day,0,0,0).getTime();
    }

    /**
     * 根据年月日时返回相应的毫秒时间戳
     * @param year
     * @param month
     * @param day
     * @param hour
     * @return
     */
    public static Long getLongByTime(int year,int month,int day, int hour){
        return getDateByTime(year,month,day, hour,0,0).getTime();
    }

    /**
     * 根据年月日时分返回相应的毫秒时间戳
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @return
     */
    public static Long getLongByTime(int year,int month,int day,int hour,int minute){
        return getDateByTime(year,month,day,hour,minute,0).getTime();
    }

    /**
     * 根据年月日时分秒返回相应的毫秒时间戳
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static Long getLongByTime(int year, int month, int day, int hour, int minute, int second){
        return getDateByTime(year,month,day,hour,minute,second).getTime();
    }

    /**
     * 根据年份返回相应的时间
     * @param year
     * @return
     */
    public static Date getDateByTime(int year){
        return getDateByTime(year,1,1,0,0,0);
    }

    /**
     * 根据年月返回相应的时间
     * @param year
     * @param month
     * @return
     */
    public static Date getDateByTime(int year,int month){
        return getDateByTime(year,month,1,0,0,0);
    }

    /**
     * 根据年月日返回相应的时间
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static Date getDateByTime(int year,int month,int day){
        return getDateByTime(year,month,day,0,0,0);
    }

    /**
     * 根据年月日时返回相应的时间
     * @param year
     * @param month
     * @param day
     * @param hour
     * @return
     */
    public static Date getDateByTime(int year,int month,int day, int hour){
        return getDateByTime(year,month,day, hour,0,0);
    }

    /**
     * 根据年月日时分返回相应的时间
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @return
     */
    public static Date getDateByTime(int year,int month,int day,int hour,int minute){
        return getDateByTime(year,month,day,hour,minute,0);
    }

    /**
     * 根据年份返回相应的时间字符串
     * @param year
     * @return
     */
    public static String getStringByTime(String pattern, int year){
        return new SimpleDateFormat(pattern).format(getDateByTime(year,1,1,0,0,0));
    }

    /**
     * 根据年月返回相应的时间字符串
     * @param year
     * @param month
     * @return
     */
    public static String getStringByTime(String pattern, int year,int month){
        return new SimpleDateFormat(pattern).format(getDateByTime(year,month,1,0,0,0));
    }

    /**
     * 根据年月日返回相应的时间字符串
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String getStringByTime(String pattern, int year,int month,int day){
        return new SimpleDateFormat(pattern).format(getDateByTime(year,month,day,0,0,0));
    }

    /**
     * 根据年月日时返回相应的时间字符串
     * @param year
     * @param month
     * @param day
     * @param hour
     * @return
     */
    public static String getStringByTime(String pattern, int year,int month,int day, int hour){
        return new SimpleDateFormat(pattern).format(getDateByTime(year,month,day, hour,0,0));
    }

    /**
     * 根据年月日时分返回相应的时间字符串
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @return
     */
    public static String getStringByTime(String pattern, int year,int month,int day,int hour,int minute){
        return new SimpleDateFormat(pattern).format(getDateByTime(year,month,day,hour,minute,0));
    }

    /**
     * 根据年月日时分秒返回相应的时间字符串
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static String getStringByTime(String pattern, int year, int month, int day, int hour, int minute, int second){
        return new SimpleDateFormat(pattern).format(getDateByTime(year,month,day,hour,minute,second));
    }


    /**
     * 根据年月日时分秒返回相应的时间，月份从1开始
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @return
     */
   public static Date getDateByTime(int year, int month, int day, int hour, int minute, int second){
       Calendar calendar = Calendar.getInstance();
       // month-1 converts the 1-12 input to Calendar's 0-11. The calendar is lenient, so
       // out-of-range fields roll over. Month 13 of 2020 becomes January 2021, and 31 February
       // rolls into March.
       calendar.set(year,month-1,day,hour,minute,second);
       calendar.set(Calendar.MILLISECOND,0);
       // After a rollover the resulting month differs from the requested one. The mismatch is only
       // logged, and the rolled date is still returned.
       if(getMonthByDate(calendar.getTime())!=month)
            Log.e("TimeTools","TimeTools.getDateByTime() 月份转换错误");
       return calendar.getTime();
   }

	/**
	 * 将日历的某个星期的所有日期添加到链表中
	 * @param milleseconds messeconds1970
	 * @return ArrayList<Integer> 日数列表
     */
	public static ArrayList<Integer> getAllDayNumOfRowByLong(long milleseconds){
		return getAllDayNumOfRowByDate(new Date(milleseconds));
	}

	/**
	 * 将日历的某个星期的所有日期添加到链表中
	 * @param milleseconds messeconds1970
	 * @return ArrayList<Integer> 日数列表
     */
	public static ArrayList<Integer> getAllDayNumOfRowByLong(String milleseconds){
		return getAllDayNumOfRowByDate(new Date(Long.parseLong(milleseconds)));
	}

	/**
	 * 将日历的某个星期的所有日期添加到链表中
	 * @param laterDate Date
	 * @return ArrayList<Integer> 日数列表
     */
	public static ArrayList<Integer> getAllDayNumOfRowByDate(Date laterDate){
		ArrayList<Integer> dayList = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(laterDate);

		// The value is 1-7 for Monday-Sunday, and it is also the number of days back to the
		// preceding Sunday.
		int dayOfRow = getDayOfWeekByDate(calendar.getTime());//1-7代表周一-周日
		// 7-day blocks from the 1st (DAY_OF_WEEK_IN_MONTH), not calendar weeks; it only picks the
		// branch, and both give the calendar week holding the date.
		int weekOfMonth = getWeekOfMonth(laterDate);
		if (weekOfMonth==1) {       //in the first row
			// This steps back to the Sunday before the given day. Each loop step adds one day
			// first, so the list runs Monday through Sunday. For a Wednesday (3), it goes back 3
			// days to Sunday, and the first value added is the Monday. Days from the neighbouring
			// month appear as their own day numbers.
			calendar.add(Calendar.DATE, -dayOfRow);
			for (int i=0;i<7;i++){          //添加一行所有的日期
				calendar.add(Calendar.DATE, 1);
				dayList.add(calendar.get(Calendar.DAY_OF_MONTH));
			}
		}else if (weekOfMonth<=5){   //in other rows
			// The row holding the given date likewise starts the Monday of its week, whatever
			// weekOfMonth is: step back to the Sunday before it, then the loop adds Monday to Sunday.
			calendar.add(Calendar.DATE, -dayOfRow);
			for (int i=0;i<7;i++){          //添加一行所有的日期
				calendar.add(Calendar.DATE, 1);
				dayList.add(calendar.get(Calendar.DAY_OF_MONTH));
			}
		}
		// When weekOfMonth is above 5, neither branch runs and the list is empty.
		return dayList;
	}

	/**
	 * 根据年、月和行数 将日历该行的所有日期添加到链表中
	 * @param year
	 * @param month
	 * @param weekOfMonth
	 * @return
     */
	public static ArrayList<Integer> getAllDayNumOfRowByTime(int year, int month, int weekOfMonth){
		ArrayList<Integer> dayList = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		// This starts from the 1st of the month, so row 1 is the week containing the 1st. The list
		// may begin with the previous month's days.
		calendar.setTime(getDateByTime(year,month));
		int dayOfRow = getDayOfWeekByDate(calendar.getTime());//1-7代表周一-周日
		if (weekOfMonth==1) {       //in the first row
			calendar.add(Calendar.DATE, -dayOfRow);
			for (int i=0;i<7;i++){          //添加一行所有的日期
				calendar.add(Calendar.DATE, 1);
				dayList.add(calendar.get(Calendar.DAY_OF_MONTH));
			}
		}else if (weekOfMonth<=5){   //in other rows
			// The offset counts from the 1st: dayOfRow here is the weekday of the 1st, and
			// weekOfMonth is the requested row number. A value above 5 or
			// below 1 other than 1 itself leads to different results: above 5 returns an empty
			// list.
			calendar.add(Calendar.DATE, 7-dayOfRow+7*(weekOfMonth-2));
			for (int i=0;i<7;i++){          //添加一行所有的日期
				calendar.add(Calendar.DATE, 1);
				dayList.add(calendar.get(Calendar.DAY_OF_MONTH));
			}
		}
		return dayList;
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongLong(long destinatemiles,long beforemiles,long latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(beforemiles),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongLong(long destinatemiles,long beforemiles,String latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(beforemiles),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongDate(long destinatemiles,long beforemiles, Date latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(beforemiles),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongString(long destinatemiles,long beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(beforemiles),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByLongLongTime(long destinatemiles, long beforemiles,int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(beforemiles),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongLong(long destinatemiles,String beforemiles,long latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(Long.parseLong(beforemiles)),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongLong(long destinatemiles,String beforemiles,String latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(Long.parseLong(beforemiles)),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongDate(long destinatemiles,String beforemiles, Date latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(Long.parseLong(beforemiles)),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongString(long destinatemiles,String beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(Long.parseLong(beforemiles)),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByLongLongTime(long destinatemiles, String beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(new Date(destinatemiles),new Date(Long.parseLong(beforemiles)),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongDateLong(long destinatemiles,Date beforemiles,long latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),beforemiles,new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongDateLong(long destinatemiles,Date beforemiles,String latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),beforemiles,new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles Date
	 * @return boolean
     */
	public static boolean isScopeByLongDateDate(long destinatemiles,Date beforemiles, Date latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),beforemiles,latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles Date
	 * @return boolean
     */
	public static boolean isScopeByLongDateString(long destinatemiles,Date beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(new Date(destinatemiles),beforemiles,getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByLongDateTime(long destinatemiles, Date beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(new Date(destinatemiles),beforemiles,getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongStringLong(long destinatemiles,String beforemiles,String patten, long latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByString(beforemiles,patten),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles String
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongStringLong(long destinatemiles,String beforemiles,String patten, String latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByString(beforemiles,patten),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles String
	 * @return boolean
     */
	public static boolean isScopeByLongStringDate(long destinatemiles,String beforemiles,String patten, Date latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByString(beforemiles,patten),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles String
	 * @return boolean
     */
	public static boolean isScopeByLongStringString(long destinatemiles,String beforemiles,String patten, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByString(beforemiles,patten),getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByLongStringTime(long destinatemiles, String beforemiles,String patten, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByString(beforemiles,patten),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongTimeLong(long destinatemiles,int year,int month,int day,int hour,int min, long latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByTime(year, month, day, hour, min),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongTimeLong(long destinatemiles,int year,int month,int day,int hour,int min, String latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByTime(year, month, day, hour, min),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongTimeDate(long destinatemiles,int year,int month,int day,int hour,int min, Date latermiles) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByTime(year, month, day, hour, min),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongTimeString(long destinatemiles,int year,int month,int day,int hour,int min, String latermiles,String patten) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByTime(year, month, day, hour, min),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @return
     */
	public static boolean isScopeByLongTimeTime(long destinatemiles, int year,int month,int day,int hour,int min,int year2,int month2,int day2,int hour2,int min2) {
		return isScopeByDateDateDate(new Date(destinatemiles),getDateByTime(year, month, day, hour, min),getDateByTime(year2, month2, day2, hour2, min2));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongLong(String destinatemiles,long beforemiles,long latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(beforemiles),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongLong(String destinatemiles,long beforemiles,String latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(beforemiles),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongDate(String destinatemiles,long beforemiles, Date latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(beforemiles),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongString(String destinatemiles,long beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(beforemiles),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByLongLongTime(String destinatemiles, long beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(beforemiles),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongLong(String destinatemiles,String beforemiles,long latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(Long.parseLong(beforemiles)),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongLong(String destinatemiles,String beforemiles,String latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(Long.parseLong(beforemiles)),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongDate(String destinatemiles,String beforemiles, Date latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(Long.parseLong(beforemiles)),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongLongString(String destinatemiles,String beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(Long.parseLong(beforemiles)),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByLongLongTime(String destinatemiles, String beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),new Date(Long.parseLong(beforemiles)),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongDateLong(String destinatemiles,Date beforemiles,long latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),beforemiles,new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongDateLong(String destinatemiles,Date beforemiles,String latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),beforemiles,new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles Date
	 * @return boolean
     */
	public static boolean isScopeByLongDateDate(String destinatemiles,Date beforemiles, Date latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),beforemiles,latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles Date
	 * @return boolean
     */
	public static boolean isScopeByLongDateString(String destinatemiles,Date beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),beforemiles,getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByLongDateTime(String destinatemiles, Date beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),beforemiles,getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongStringLong(String destinatemiles,String beforemiles,String patten, long latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByString(beforemiles,patten),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles String
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongStringLong(String destinatemiles,String beforemiles,String patten, String latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByString(beforemiles,patten),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles String
	 * @return boolean
     */
	public static boolean isScopeByLongStringDate(String destinatemiles,String beforemiles,String patten, Date latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByString(beforemiles,patten),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param beforemiles String
	 * @return boolean
     */
	public static boolean isScopeByLongStringString(String destinatemiles,String beforemiles,String patten, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByString(beforemiles,patten),getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByLongStringTime(String destinatemiles, String beforemiles,String patten, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByString(beforemiles,patten),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongTimeLong(String destinatemiles,int year,int month,int day,int hour,int min, long latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByTime(year, month, day, hour, min),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongTimeLong(String destinatemiles,int year,int month,int day,int hour,int min, String latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByTime(year, month, day, hour, min),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongTimeDate(String destinatemiles,int year,int month,int day,int hour,int min, Date latermiles) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByTime(year, month, day, hour, min),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByLongTimeString(String destinatemiles,int year,int month,int day,int hour,int min, String latermiles,String patten) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByTime(year, month, day, hour, min),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @return
     */
	public static boolean isScopeByLongTimeTime(String destinatemiles, int year,int month,int day,int hour,int min,int year2,int month2,int day2,int hour2,int min2) {
		return isScopeByDateDateDate(new Date(Long.parseLong(destinatemiles)),getDateByTime(year, month, day, hour, min),getDateByTime(year2, month2, day2, hour2, min2));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateLongLong(Date destinatemiles,long beforemiles,long latermiles) {
		return isScopeByDateDateDate(destinatemiles,new Date(beforemiles),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateLongLong(Date destinatemiles,long beforemiles,String latermiles) {
		return isScopeByDateDateDate(destinatemiles,new Date(beforemiles),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateLongDate(Date destinatemiles,long beforemiles, Date latermiles) {
		return isScopeByDateDateDate(destinatemiles,new Date(beforemiles),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateLongString(Date destinatemiles,long beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(destinatemiles,new Date(beforemiles),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByDateLongTime(Date destinatemiles, long beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(destinatemiles,new Date(beforemiles),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateLongLong(Date destinatemiles,String beforemiles,long latermiles) {
		return isScopeByDateDateDate(destinatemiles,new Date(Long.parseLong(beforemiles)),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles milliseconds1970
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateLongLong(Date destinatemiles,String beforemiles,String latermiles) {
		return isScopeByDateDateDate(destinatemiles,new Date(Long.parseLong(beforemiles)),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateLongDate(Date destinatemiles,String beforemiles, Date latermiles) {
		return isScopeByDateDateDate(destinatemiles,new Date(Long.parseLong(beforemiles)),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateLongString(Date destinatemiles,String beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(destinatemiles,new Date(Long.parseLong(beforemiles)),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByDateLongTime(Date destinatemiles, String beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(destinatemiles,new Date(Long.parseLong(beforemiles)),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateDateLong(Date destinatemiles,Date beforemiles,long latermiles) {
		return isScopeByDateDateDate(destinatemiles,beforemiles,new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateDateLong(Date destinatemiles,Date beforemiles,String latermiles) {
		return isScopeByDateDateDate(destinatemiles,beforemiles,new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles Date
	 * @return boolean
     */
	public static boolean isScopeByDateDateString(Date destinatemiles,Date beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(destinatemiles,beforemiles,getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByDateDateTime(Date destinatemiles, Date beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(destinatemiles,beforemiles,getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateStringLong(Date destinatemiles,String beforemiles,String patten, long latermiles) {
		return isScopeByDateDateDate(destinatemiles,getDateByString(beforemiles,patten),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles String
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateStringLong(Date destinatemiles,String beforemiles,String patten, String latermiles) {
		return isScopeByDateDateDate(destinatemiles,getDateByString(beforemiles,patten),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles String
	 * @return boolean
     */
	public static boolean isScopeByDateStringDate(Date destinatemiles,String beforemiles,String patten, Date latermiles) {
		return isScopeByDateDateDate(destinatemiles,getDateByString(beforemiles,patten),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param beforemiles String
	 * @return boolean
     */
	public static boolean isScopeByDateStringString(Date destinatemiles,String beforemiles,String patten, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(destinatemiles,getDateByString(beforemiles,patten),getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @param beforemiles
	 * @return
     */
	public static boolean isScopeByDateStringTime(Date destinatemiles, String beforemiles,String patten, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(destinatemiles,getDateByString(beforemiles,patten),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateTimeLong(Date destinatemiles,int year,int month,int day,int hour,int min, long latermiles) {
		return isScopeByDateDateDate(destinatemiles,getDateByTime(year, month, day, hour, min),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByDateTimeLong(Date destinatemiles,int year,int month,int day,int hour,int min, String latermiles) {
		return isScopeByDateDateDate(destinatemiles,getDateByTime(year, month, day, hour, min),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @return boolean
     */
	public static boolean isScopeByDateTimeDate(Date destinatemiles,int year,int month,int day,int hour,int min, Date latermiles) {
		return isScopeByDateDateDate(destinatemiles,getDateByTime(year, month, day, hour, min),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles Date
	 * @return boolean
     */
	public static boolean isScopeByDateTimeString(Date destinatemiles,int year,int month,int day,int hour,int min, String latermiles,String patten) {
		return isScopeByDateDateDate(destinatemiles,getDateByTime(year, month, day, hour, min),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles
	 * @return
     */
	public static boolean isScopeByDateTimeTime(Date destinatemiles, int year,int month,int day,int hour,int min,int year2,int month2,int day2,int hour2,int min2) {
		return isScopeByDateDateDate(destinatemiles,getDateByTime(year, month, day, hour, min),getDateByTime(year2, month2, day2, hour2, min2));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringLongLong(String destinatemiles,String patten,long beforemiles,long latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(beforemiles),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringLongLong(String destinatemiles,String patten,long beforemiles,String latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(beforemiles),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringLongDate(String destinatemiles,String patten,long beforemiles, Date latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(beforemiles),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringLongString(String destinatemiles,String patten,long beforemiles, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(beforemiles),getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByStringLongTime(String destinatemiles,String patten, long beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(beforemiles),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringLongLong(String destinatemiles,String patten,String beforemiles,long latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(Long.parseLong(beforemiles)),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringLongLong(String destinatemiles,String patten,String beforemiles,String latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(Long.parseLong(beforemiles)),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringLongDate(String destinatemiles,String patten,String beforemiles, Date latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(Long.parseLong(beforemiles)),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringLongString(String destinatemiles,String patten,String beforemiles, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(Long.parseLong(beforemiles)),getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByStringLongTime(String destinatemiles,String patten, String beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),new Date(Long.parseLong(beforemiles)),getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringDateLong(String destinatemiles,String patten,Date beforemiles,long latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),beforemiles,new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles String
	 * @param beforemiles Date
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByStringDateLong(String destinatemiles,String patten,Date beforemiles,String latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),beforemiles,new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringDateString(String destinatemiles,String patten,Date beforemiles, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),beforemiles,getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByStringDateTime(String destinatemiles,String patten, Date beforemiles, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),beforemiles,getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringStringLong(String destinatemiles,String patten,String beforemiles,String beforemilesPatten, long latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByString(beforemiles,beforemilesPatten),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles String
	 * @param beforemiles String
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByStringStringLong(String destinatemiles,String patten,String beforemiles,String beforemilesPatten, String latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByString(beforemiles,beforemilesPatten),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringStringDate(String destinatemiles,String patten,String beforemiles,String beforemilesPatten, Date latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByString(beforemiles,beforemilesPatten),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringStringString(String destinatemiles,String patten,String beforemiles,String beforemilesPatten, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByString(beforemiles,beforemilesPatten),getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByStringStringTime(String destinatemiles,String patten, String beforemiles,String beforemilesPatten, int year,int month,int day,int hour,int min) {
		return isScopeByDateDateDate(getDateByString(destinatemiles, patten), getDateByString(beforemiles, beforemilesPatten), getDateByTime(year, month, day, hour, min));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringTimeLong(String destinatemiles,String patten,int year,int month,int day,int hour,int min, long latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByTime(year, month, day, hour, min),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param destinatemiles String
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByStringTimeLong(String destinatemiles,String patten,int year,int month,int day,int hour,int min, String latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByTime(year, month, day, hour, min),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringTimeDate(String destinatemiles,String patten,int year,int month,int day,int hour,int min, Date latermiles) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByTime(year, month, day, hour, min),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringTimeString(String destinatemiles,String patten,int year,int month,int day,int hour,int min, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByTime(year, month, day, hour, min),getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByStringTimeTime(String destinatemiles,String patten, int year,int month,int day,int hour,int min,int year2,int month2,int day2,int hour2,int min2) {
		return isScopeByDateDateDate(getDateByString(destinatemiles,patten),getDateByTime(year, month, day, hour, min),getDateByTime(year2, month2, day2, hour2, min2));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeLongLong(int year,int month,int day,int hour,int min,long beforemiles,long latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(beforemiles),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeLongLong(int year,int month,int day,int hour,int min,long beforemiles,String latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(beforemiles),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeLongDate(int year,int month,int day,int hour,int min,long beforemiles, Date latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(beforemiles),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeLongString(int year,int month,int day,int hour,int min,long beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(beforemiles),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByTimeLongTime(int year,int month,int day,int hour,int min, long beforemiles, int year2,int month2,int day2,int hour2,int min2) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(beforemiles),getDateByTime(year2, month2, day2, hour2, min2));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeLongLong(int year,int month,int day,int hour,int min,String beforemiles,long latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(Long.parseLong(beforemiles)),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeLongLong(int year,int month,int day,int hour,int min,String beforemiles,String latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(Long.parseLong(beforemiles)),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeLongDate(int year,int month,int day,int hour,int min,String beforemiles, Date latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(Long.parseLong(beforemiles)),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeLongString(int year,int month,int day,int hour,int min,String beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(Long.parseLong(beforemiles)),getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByTimeLongTime(int year,int month,int day,int hour,int min, String beforemiles, int year2,int month2,int day2,int hour2,int min2) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),new Date(Long.parseLong(beforemiles)),getDateByTime(year2, month2, day2, hour2, min2));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeDateLong(int year,int month,int day,int hour,int min,Date beforemiles,long latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),beforemiles,new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeDateLong(int year,int month,int day,int hour,int min,Date beforemiles,String latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),beforemiles,new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeDateString(int year,int month,int day,int hour,int min,Date beforemiles, String latermiles,String patten) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),beforemiles,getDateByString(latermiles,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByTimeDateTime(int year,int month,int day,int hour,int min, Date beforemiles, int year2,int month2,int day2,int hour2,int min2) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),beforemiles,getDateByTime(year2, month2, day2, hour2, min2));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeStringLong(int year,int month,int day,int hour,int min,String beforemiles,String patten, long latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByString(beforemiles,patten),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param beforemiles String
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByTimeStringLong(int year,int month,int day,int hour,int min,String beforemiles,String patten, String latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByString(beforemiles,patten),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeStringDate(int year,int month,int day,int hour,int min,String beforemiles,String patten, Date latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByString(beforemiles,patten),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeStringString(int year,int month,int day,int hour,int min,String beforemiles,String patten, String latermiles,String latermilesPatten) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByString(beforemiles,patten),getDateByString(latermiles,latermilesPatten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByTimeStringTime(int year,int month,int day,int hour,int min, String beforemiles,String patten, int year2,int month2,int day2,int hour2,int min2) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByString(beforemiles,patten),getDateByTime(year2, month2, day2, hour2, min2));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeTimeLong(int year,int month,int day,int hour,int min,int year2,int month2,int day2,int hour2,int min2, long latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByTime(year2,month2,day2,hour2,min2),new Date(latermiles));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @param latermiles milliseconds1970
	 * @return boolean
     */
	public static boolean isScopeByTimeTimeLong(int year,int month,int day,int hour,int min,int year2,int month2,int day2,int hour2,int min2, String latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByTime(year2,month2,day2,hour2,min2),new Date(Long.parseLong(latermiles)));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeTimeDate(int year,int month,int day,int hour,int min,int year2,int month2,int day2,int hour2,int min2, Date latermiles) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByTime(year2,month2,day2,hour2,min2),latermiles);
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return boolean
     */
	public static boolean isScopeByTimeTimeString(int year,int month,int day,int hour,int min,int year2,int month2,int day2,int hour2,int min2, String laterDate,String patten) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByTime(year2,month2,day2,hour2,min2),getDateByString(laterDate,patten));
	}

	/**
	 * 判断第三个时间是否在前两个时间之间
	 * @return
     */
	public static boolean isScopeByTimeTimeTime(int year,int month,int day,int hour,int min, int year2,int month2,int day2,int hour2,int min2,int year3,int month3,int day3,int hour3,int min3) {
		return isScopeByDateDateDate(getDateByTime(year,month,day,hour,min),getDateByTime(year2,month2,day2,hour2,min2),getDateByTime(year3, month3, day3, hour3, min3));
	}


	/**
	 * 判断第三个时间是否在前两个时间之间（严格大于第一个、严格小于第二个）
	 * @param lowerDate 下限
	 * @param upperDate 上限
	 * @param date 被判断的时间
	 * @return boolean
     */
	public static boolean isScopeByDateDateDate(Date lowerDate,Date upperDate,Date date) {
		// Both bounds are strict. A time equal to either bound returns false, and if the first
		// bound is not earlier than the second, every time returns false. The first argument is
		// the lower bound, the second the upper bound, and the third the time tested.
		return lowerDate.getTime()<date.getTime() && upperDate.getTime()>date.getTime();
	}

    /**
     * 根据给定的时戳获取指定的时间描述，规则为：
     * "刚刚": 表示目标时间距当前时间不足1分钟（含将来的时间）
     * "时代久远": 表示时间戳小于 978278400000（毫秒）
     * "HH:mm": 表示目标时间与当前时间的年份、月份和日期相同，只精确到时分
     * "yyyy-MM-dd": 其他情况
     * @param target_milliseconds 目标时间戳
     * @return 根据规则返回对应时间表述
     */
    public static String getTimeByString(long target_milliseconds) {
		Date nowDate = new Date();                                    //当前日期
		Date targetDate = new Date(target_milliseconds);       //目标日期
		// A future timestamp gives a negative difference, which is below one minute, so any future
		// time reads as "刚刚".
		if (getLongNow() - target_milliseconds < (long)1000*60)       //如果与现在少于1分钟
			return "刚刚";
		else if (target_milliseconds < 978278400L*1000)                         //如果传入时间是原始时间
			return "时代久远";
		else if (nowDate.getDate()!=targetDate.getDate()||nowDate.getMonth()!=targetDate.getMonth()||nowDate.getYear()!=targetDate.getYear()) {//如果不在本日所描述为: 如"2013-05-04"
			java.util.GregorianCalendar targetCalendar = new GregorianCalendar();
			targetCalendar.setTime(targetDate);
			// The format pattern is fixed here regardless of locale, for example "2013-05-04".
			return (new SimpleDateFormat("yyyy-MM-dd")).format((targetCalendar).getTime());
		}
		else {       //在当日所描述为:时分如"18:52"
			java.util.GregorianCalendar targetCalendar = new GregorianCalendar();
			targetCalendar.setTime(targetDate);
			// Same-day times show only 24-hour hour and minute, for example "18:52".
			return (new SimpleDateFormat("HH:mm")).format((targetCalendar).getTime());
		}
	}



}

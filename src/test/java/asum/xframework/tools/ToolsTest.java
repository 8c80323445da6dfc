/*
 * Each test feeds fixed inputs and checks exact outputs, so the assertions also record how each
 * helper behaves on bad input. JSONTools gives an empty string, TimeTools a fixed error text,
 * MapTools null, an empty string or zero depending on the case, and ArrayTools an empty list or
 * null depending on direction. Private helpers are reached by reflection.
 */
package asum.xframework.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The framework's tools as the app uses them: dates, JSON, maps, arrays.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Target type for parseObject and parseArray. Its public fields name and count match keys in
     * the JSON below.
     */
    public static class Item {
        public String name;
        public int count;
    }

    @Test
    public void timeToolsParsesFormatsAndCountsDays() {
        // The same instant is then reformatted, rebuilt from its fields, and compared in
        // milliseconds.
        Date date = TimeTools.getDateByString("2019-03-28 21:38:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2019/03/28", TimeTools.getStringByDate(date, "yyyy/MM/dd"));
        // March is passed as 3, so getDateByTime takes one-based months.
        assertEquals("2019-03-28 21:38:00", TimeTools.getStringByDate(TimeTools.getDateByTime(2019, 3, 28, 21, 38, 0), "yyyy-MM-dd HH:mm:ss"));
        assertEquals(TimeTools.getDateByString("2024-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime(), (long) TimeTools.getLongByTime(2024, 1, 1, 0, 0, 0));
        assertEquals("28.03.2019", TimeTools.getStringByString("2019-03-28", "yyyy-MM-dd", "dd.MM.yyyy"));
        // Unparsable input gives the fixed text 未知错误 instead of an exception.
        assertEquals("未知错误", TimeTools.getStringByString("not a date", "yyyy-MM-dd", "dd.MM.yyyy"));

        // 36 hours is 129,600,000 ms, so getSpaceDay gives 1.5. getSpaceSecond from later back to
        // date gives -129,600, with the sign following the order of the arguments.
        Date later = new Date(date.getTime() + 36L * 60 * 60 * 1000);
        assertEquals(1.5, TimeTools.getSpaceDay(date, later), 0.0);
        assertEquals(-36L * 60 * 60, TimeTools.getSpaceSecond(later, date));
        // Monday is 1 and Sunday 7; February of a leap year has 29 days.
        assertEquals(4, TimeTools.getDayOfWeekByTime(2019, 3, 28));
        // 2019-03-28 was a Thursday, hence 4, and the 31st a Sunday, hence 7.
        assertEquals(7, TimeTools.getDayOfWeekByTime(2019, 3, 31));
        // 2020 is a leap year, 2019 is not.
        assertEquals(29, TimeTools.getMaxDayOfMonthByTime(2020, 2));
        assertEquals(28, TimeTools.getMaxDayOfMonthByTime(2019, 2));
    }

    @Test
    public void timeToolsComparesDaysAndRanges() {
        Date morning = TimeTools.getDateByTime(2019, 3, 28, 8, 0, 0);
        // Also used for the calendar row check below. Thursday the 28th sits in the row from
        // Monday the 25th to Sunday the 31st.
        Date evening = TimeTools.getDateByTime(2019, 3, 28, 22, 0, 0);
        // Same calendar day despite the 14-hour gap, while a date one month later is a different
        // day.
        assertTrue(TimeTools.isSameDayByDateDate(morning, evening));
        assertFalse(TimeTools.isSameDayByDateDate(morning, TimeTools.getDateByTime(2019, 4, 28)));
        // Both bounds are strict.
        assertTrue(TimeTools.isScopeByDateDateDate(morning, evening, TimeTools.getDateByTime(2019, 3, 28, 12, 0, 0)));
        // Here the checked date equals the start bound, so the result is false.
        assertFalse(TimeTools.isScopeByDateDateDate(morning, evening, morning));
        // A time one second ago reads as 刚刚. The 2019 morning is far in the past, so it reads as
        // its yyyy-MM-dd date.
        assertEquals("刚刚", TimeTools.getTimeByString(TimeTools.getLongNow() - 1000));
        assertEquals("2019-03-28", TimeTools.getTimeByString(morning.getTime()));
        // A past day is before today, a later day not, whatever its hour; a year ago today reads as its date.
        Calendar day = Calendar.getInstance();
        // December 31 of last year is before any possible today, so this holds on any run date.
        assertTrue(TimeTools.isBeforeTimeByDayByTime(day.get(Calendar.YEAR) - 1, 12, 31));
        day.add(Calendar.DATE, 1);
        // Tomorrow at 00:00 is not before now. Calendar.MONTH is zero-based, hence the + 1 for the
        // one-based API.
        assertFalse(TimeTools.isBeforeTimeByMinuteByTime(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), 0, 0));
        // The day step is undone first, so the date lands exactly one year before today rather
        // than one year before tomorrow.
        day.add(Calendar.DATE, -1);
        day.add(Calendar.YEAR, -1);
        assertEquals(TimeTools.getStringByDate(day.getTime(), "yyyy-MM-dd"), TimeTools.getTimeByString(day.getTimeInMillis()));
        // The calendar row of a date runs Monday to Sunday around it.
        assertEquals(Arrays.asList(25, 26, 27, 28, 29, 30, 31), TimeTools.getAllDayNumOfRowByDate(evening));
    }

    @Test
    public void assetsToolsDecodesTextAcrossReadChunks() throws Exception {
        // The method is private, so it is opened by reflection and invoked with a null receiver as
        // a static method.
        Method read = AssetsTools.class.getDeclaredMethod("inputStream2String", InputStream.class);
        read.setAccessible(true);
        // 2000 three-byte UTF-8 characters make 6000 bytes. If each read were decoded separately,
        // a character split at a chunk boundary would be garbled and the equality would fail.
        String text = "中".repeat(2000);
        assertEquals(text, read.invoke(null, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void jsonToolsReadsKeysAndAnswersEmptyOnFailure() {
        // info supplies a nested object and list a one-element array for the parse checks. status
        // is a JSON string, not a number.
        String json = "{\"status\":\"200\",\"msg\":\"ok\",\"info\":{\"name\":\"a\",\"count\":3},\"list\":[{\"name\":\"b\"}]}";
        assertEquals("200", JSONTools.getValueByKey(json, "status"));
        // A missing key, non-JSON text and null input all give an empty string rather than null or
        // an exception.
        assertEquals("", JSONTools.getValueByKey(json, "missing"));
        assertEquals("", JSONTools.getValueByKey("not json", "status"));
        assertEquals("", JSONTools.getValueByKey(null, "status", false));

        // The third argument names the sub-object to parse, here info, whose keys map onto Item's
        // fields.
        Item item = JSONTools.parseObject(Item.class, json, "info");
        assertEquals("a", item.name);
        assertEquals(3, item.count);
        // A null text gives a fresh object, or an empty list.
        assertNull(JSONTools.parseObject(Item.class, null).name);
        assertTrue(JSONTools.parseArray(Item.class, null).isEmpty());

        ArrayList<Item> list = JSONTools.parseArray(Item.class, json, "list");
        assertEquals(1, list.size());
        assertEquals("b", list.get(0).name);
        // A missing key gives an empty list, not null.
        assertTrue(JSONTools.parseArray(Item.class, json, "missing").isEmpty());
    }

    @Test
    public void mapToolsFallBackOnMissingOrWrongTypes() {
        Map<String, Object> map = new HashMap<>();
        map.put("event", "init_data");
        map.put("index", 2);
        map.put("big", 2L);
        assertEquals("init_data", MapTools.getString(map, "event"));
        assertNull(MapTools.getString(map, "missing"));
        // The Integer under index is not a String, so getString gives an empty string, while a
        // missing key gave null.
        assertEquals("", MapTools.getString(map, "index"));
        assertEquals(2, MapTools.getInt(map, "index"));
        // A Long under big gives 0 from getInt, because a boxed Long is not widened to int.
        assertEquals(0, MapTools.getInt(map, "big"));
        assertEquals(2L, MapTools.getLong(map, "big"));
        assertFalse(MapTools.getBoolean(map, "missing"));
        // getDouble on an Integer likewise gives 0.0.
        assertEquals(0.0, MapTools.getDouble(map, "index"), 0.0);
    }

    @Test
    public void arrayToolsConvertsBothWays() {
        ArrayTools<Object> tools = new ArrayTools<>();
        assertEquals(Arrays.asList("a", "b"), tools.array2List(new Object[]{"a", "b"}));
        // null turns into an empty list here, but list2Array(null) below returns null, so the two
        // directions treat null differently.
        assertTrue(tools.array2List(null).isEmpty());
        assertEquals(2, tools.list2Array(new ArrayList<>(Arrays.asList("a", "b"))).length);
        assertNull(tools.list2Array(null));
        // Assigning to String[] would throw ClassCastException unless the returned array's runtime
        // type is String[], so this line checks that as well.
        String[] strings = new ArrayTools<String>().list2Array(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals("b", strings[1]);
    }
}

package com.dranevex.assistant.myt.widgets.popwinclassify;

// Held by the calendar adapter beside CalendarHelper; it is only created, no member is called.
public class CalendarSupport {
}

package com.dranevex.assistant.myt.module.goods.home;
class AppTestErrs { static String of(Object o) { return String.valueOf(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity()); } }

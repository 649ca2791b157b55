package com.fenlavan.libcore.base;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

/**
 * BaseActivity that is registered with EventBus while it lives.
 */
public abstract class EventBusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * EventBus 2 refuses to register a class without an onEvent method; this one satisfies it.
     */
    public void onEventMainThread(NothingEvent event) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

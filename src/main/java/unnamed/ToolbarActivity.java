/*
 * Fixes the setup order of every screen that extends it. The layout is set first, then the
 * toolbar, extras, widgets, views, listeners, data, optional work and events are initialised in
 * turn.
 */
package unnamed;

import android.os.Bundle;

public abstract class ToolbarActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init steps so that their views exist.
        setContentView(getLayoutId());
        //toolbar初始化
        initToolbar();
        //外部数据传递
        initExtras();
        initWidgets();
        initViews();
        initListeners();
        initData();
        initOptional();
        initEvents();
    }

    /**
     * 具体的内容布局ID
     */
    protected abstract int getLayoutId();


    protected void initExtras(){
    }

    protected void initWidgets(){

    }

    protected abstract void initViews();

    /**
     * view影响方法
     */
    protected abstract void initListeners();

    /**
     * 初始化设置数据
     */
    protected void initData(){
    }


    protected void initOptional(){
    }

    protected abstract void initEvents();



}

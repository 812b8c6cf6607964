package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;

public class GZPermissionTipActivity extends BaseFullScreenActivity{

    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String INTENT_CONTENT = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final FinishTipRunnable finishPermissionTipRunnable = new FinishTipRunnable();


    public static FinishTipRunnable start(String tipContent) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(AppContext.getContext(),
                GZPermissionTipActivity.class);
        intent.putExtra(INTENT_CONTENT,tipContent);
        AppContext.getContext().startActivity(intent);
        return finishPermissionTipRunnable;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gz_common_permission_statement);


        String contentStr=getIntent().getStringExtra(INTENT_CONTENT);
        if (!TextUtils.isEmpty(contentStr)){
            TextView textView=findViewById(R.id.text);
            textView.setText(contentStr);
        }
        //弱引用持有当前Activity，供外部关闭
        finishPermissionTipRunnable.activityRef=new WeakReference<>(this);

    }

    public static class FinishTipRunnable implements Runnable {

        public WeakReference<Activity> activityRef;

        @Override
        public void run() {
            // 关闭
            if (activityRef!=null) {
                Activity activity = activityRef.get();
                if (activity!=null) {
                    activity.finish();
                    activityRef.clear();
                }
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

package com.syvetor.yyw.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.vipgift.StringDecoder;

/**
 * Copies an intent extra into YYWTransparentActivity's type field for ARouter's injection.
 */
public class YYWTransparentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YYWTransparentActivity substitute = (YYWTransparentActivity)target;
    // If the intent has no extras bundle, or the key is absent, type keeps its current value
    // because it is passed as the getString default.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.type);
  }
}

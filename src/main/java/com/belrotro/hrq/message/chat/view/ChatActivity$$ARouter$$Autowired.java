/*
 * Fills a ChatActivity's chatId and chatName from the launching intent's "ChatId" and "ChatName"
 * string extras, leaving a field null when its extra is absent. The SerializationService lookup is
 * stored, but neither string field uses it.
 */
package com.belrotro.hrq.message.chat.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.chatId = substitute.getIntent().getStringExtra("ChatId");
    substitute.chatName = substitute.getIntent().getStringExtra("ChatName");
  }
}

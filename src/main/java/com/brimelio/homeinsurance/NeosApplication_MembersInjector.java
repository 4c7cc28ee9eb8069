/*
 * Sets the application's support chat field: injectMembers asks the provider for an instance on
 * each call and passes it to the static injectSupportChat, which writes the field directly.
 */
package com.brimelio.homeinsurance;

import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;

public final class NeosApplication_MembersInjector implements MembersInjector<NeosApplication> {
  private final Provider<SupportChatManger> supportChatProvider;

  public NeosApplication_MembersInjector(Provider<SupportChatManger> supportChatProvider) {
    this.supportChatProvider = supportChatProvider;
  }

  public static MembersInjector<NeosApplication> create(Provider<SupportChatManger> supportChatProvider) {
    return new NeosApplication_MembersInjector(supportChatProvider);
  }

  @Override
  public void injectMembers(NeosApplication instance) {
    injectSupportChat(instance, supportChatProvider.get());
  }

  public static void injectSupportChat(NeosApplication instance, SupportChatManger supportChat) {
    // A direct write, so the field must stay non-private and in this package.
    instance.supportChat = supportChat;
  }
}

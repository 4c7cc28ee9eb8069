/*
 * Supplies SupportChatManger to the Dagger graph through ChatModule.providesSupport, keeping the
 * module and Providers for UserManager and HomeRepository. get() resolves both providers and
 * passes them to the static providesSupport, which rejects a null result with a
 * NullPointerException. Because the module method constructs the manager, each get() returns a new
 * one.
 */
package uk.co.elnero.android.core_injection.modules.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatModule_ProvidesSupportFactory implements Factory<SupportChatManger> {
  private final ChatModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public ChatModule_ProvidesSupportFactory(ChatModule module, Provider<UserManager> userManagerProvider, Provider<HomeRepository> homeRepositoryProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public SupportChatManger get() {
    // UserManager is resolved before HomeRepository; the manager only stores both and reads them
    // later, when visitor data is sent.
    return providesSupport(module, userManagerProvider.get(), homeRepositoryProvider.get());
  }

  public static ChatModule_ProvidesSupportFactory create(ChatModule module, Provider<UserManager> userManagerProvider, Provider<HomeRepository> homeRepositoryProvider) {
    return new ChatModule_ProvidesSupportFactory(module, userManagerProvider, homeRepositoryProvider);
  }

  public static SupportChatManger providesSupport(ChatModule instance, UserManager userManager, HomeRepository homeRepository) {
    return Preconditions.checkNotNull(instance.providesSupport(userManager, homeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the Dagger component tree Hilt uses for the app, with SingletonC as the root. Each nested
 * builder module names one subcomponent, which makes that subcomponent a child of whichever
 * component installs the module. The tree runs SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. Each builder module binds the child's own Builder to the matching Hilt
 * builder type, so Hilt's component managers can ask a parent for a child by that library type.
 */
package com.dorlera.makeupdesign;

import com.dorlera.makeupdesign.di.AiWorksDiModule;
import com.dorlera.makeupdesign.di.BindAiWorksDiModule;
import com.dorlera.makeupdesign.di.BindWorksDiModule;
import com.dorlera.makeupdesign.di.WorksDiModule;
import com.dorlera.makeupdesign.presentation.SingleActivity_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.offers.OfferFragment_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_best_makeup.BestMakeupFragment_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_choose.ChooseFragment_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_competition.CompetitionFragment_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_create.CreateFragment_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel.FragmentAccessoriesList_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories.FragmentToolsCategoriesList_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel.FragmentToolParametersPanel_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_works.WorksFragment_GeneratedInjector;
import com.dorlera.makeupdesign.presentation.screen_works.WorksViewModel_HiltModules;
import com.dorlera.makeupdesign.presentation.splash_screen.SplashFragment_GeneratedInjector;
import com.musictopia.promicrophone.di.AppModule;
import com.musictopia.promicrophone.di.BillingModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components; the private constructor blocks
 * instances.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * FragmentC installs this module, so views created together with a fragment can see
   * fragment-level bindings as well as all ancestor bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC hands this builder out through ViewWithFragmentComponentBuilderEntryPoint, and
     * that entry point can only be satisfied because of this binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager reads this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(
        App_HiltComponents.FragmentC.Builder builder);
  }

  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager requests this builder through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(
        App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so every ViewModelC hangs off the retained component
   * rather than off ActivityC.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ActivityC reaches this binding from its parent and exposes it through the view-model creator
     * entry point it implements, which HiltViewModelFactory uses.
     */
    @Binds
    ViewModelComponentBuilder bind(
        App_HiltComponents.ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager fetches this builder through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(
        App_HiltComponents.ActivityC.Builder builder);
  }

  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes this builder through ActivityRetainedComponentBuilderEntryPoint, so the
     * retained component can be created.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager obtains this builder through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(
        App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * A leaf component that installs no modules of its own, so it sees only the bindings of
   * FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Marked as the subcomponent builder so that Dagger can implement it; its setters and build
     * method all come from the Hilt interface it extends.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each injector interface listed here gives one fragment an inject method, so a fragment left
   * out of this list cannot be injected. The entry points expose the fragment's default view-model
   * factories and the ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements OfferFragment_GeneratedInjector,
      BestMakeupFragment_GeneratedInjector,
      ChooseFragment_GeneratedInjector,
      CompetitionFragment_GeneratedInjector,
      CreateFragment_GeneratedInjector,
      FragmentAccessoriesList_GeneratedInjector,
      FragmentToolsCategoriesList_GeneratedInjector,
      FragmentToolParametersPanel_GeneratedInjector,
      WorksFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Serves views attached directly to an activity; with no modules of its own, it sees only
   * ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The Hilt view-model module and the binds module for WorksViewModel are installed here. The
   * factories entry point lets HiltViewModelFactory read the view-model providers out of each
   * ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          WorksViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Holds SingleActivity's injector and installs the FragmentC and ViewC builder modules. Its
   * entry points hand those builders, along with the default view-model factories, to Hilt's
   * managers.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements SingleActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Because this component is ActivityRetainedScoped, one scoped instance is shared by every
   * ActivityC and ViewModelC built under it. It also holds WorksViewModel's key module, the
   * counterpart of the binds module in ViewModelC.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          WorksViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so services injected through it see only bindings from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The Singleton-scoped root component, which gathers the app, billing, works and AI-works
   * modules. It implements the App injector, and its entry points expose the ActivityRetainedC and
   * ServiceC builders as well as the fragment getContext fix flag.
   */
  @Component(
      modules = {
          AiWorksDiModule.class,
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          BillingModule.class,
          BindAiWorksDiModule.class,
          BindWorksDiModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          WorksDiModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}

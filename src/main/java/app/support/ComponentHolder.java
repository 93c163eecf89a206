/*
 * Serves as a multi-role holder whose seven untyped Object fields mean different things per kind,
 * set by the constructor used: window layout params with an inflated view, four GlideExecutors
 * with listeners and a pool, kind 4 default ad objects, a pair of IndexedMaps, ad session inputs,
 * view bindings, an InstallationEntry builder, and a dependency container. In the container role
 * (kind 8) the constructor sorts a ComponentSpec's dependencies into key sets, and each accessor
 * checks its set before delegating to the registry in second, throwing DependencyException for any
 * key outside it. Readers must cast each field according to kind.
 */
package app.support;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import collections.IndexedMap;

import com.google.android.gms.internal.ads.AdSessionContextType;
import com.google.android.gms.internal.ads.AdsEmptyEntry;
import com.google.android.gms.internal.ads.AdsKindHolder;
import com.google.android.gms.internal.ads.AdsSharedInstance;
import com.google.android.gms.internal.ads.Partner;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

import components.ComponentRegistry;
import components.ComponentSpec;
import components.DependencyContainer;
import components.DependencySpec;
import components.GuardedPublisher;
import components.QualifiedKey;

import engine.JobListener;
import engine.ResourceListener;

import errors.DependencyException;

import events.EventPublisher;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import inject.Provider;

import installations.InstallationEntry;
import installations.RegistrationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.core.util.Pools;

import pooling.FactoryPool;

import com.bumptech.glide.util.pool.FactoryPools.Resetter;

import selectors.SelectorFactory;

import util.Resetters;

// Field holder reused by several unrelated roles, selected by kind. In its
// dependency-container role it only hands out dependencies that were declared.
public final class ComponentHolder implements DependencyContainer {
  /**
   * Kind 8: the directly injectable keys checked by get and getQualified; kind 9: the installation
   * id; view kinds: the root view; kind 0: the Context.
   */
  public Object declaredDependencies;
  /**
   * Kind 8: keys allowed through getProvider and getProviderFor; kind 9: the required
   * RegistrationStatus; kind 0: the inflated view.
   */
  public Object registrationStatus;
  /**
   * Kind 8: set-typed direct keys checked by getAll; kind 0: the window layout params.
   */
  public Object providers;
  /**
   * Kind 8: keys declared with injection 2; kind 9: the auth token string; kind 0: the text view
   * from the inflated layout.
   */
  public Object tokenState;
  public int kind;
  /**
   * Kind 8: keys for providers of sets; kind 9: expiresInSecs, which build requires.
   */
  public Object expiration;
  /**
   * Kind 8: the spec's published events handed to GuardedPublisher; kind 9: the required
   * tokenCreationEpochInSecs.
   */
  public Object first;
  /**
   * Kind 8: the registry every allowed request is delegated to; kind 9: the error message.
   */
  public Object second;
  /** Kind 12 (template grid item view binding): the views under the names its readers use. */
  public ConstraintLayout root;
  public ImageView preview;
  public LinearLayout container;
  public TextView likeCount;
  public ImageView musicIcon;
  public ShimmerFrameLayout shimmer;
  public TextView viewCount;

    /**
     * Only kinds 4 and 6 pre-fill fields here; any other kind leaves every Object field null.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
        if (kind != 4) {
            if (kind != 6) {
                return;
            }
            first = new IndexedMap();
            second = new IndexedMap();
            return;
        }
        tokenState = new AdsKindHolder(12);
        providers = Collections.emptyList();
        expiration = AdsEmptyEntry.EMPTY;
        first = new AdsKindHolder(13);
        second = AdsSharedInstance.INSTANCE;
    }

   @Override
   public final Object get(Class cls) {
      // Example: a spec with no published events never gets the EventPublisher key in the kind 8
      // constructor, so get(EventPublisher.class) throws; with events, the registry's publisher
      // comes back wrapped together with that event set.
      if (((Set) this.declaredDependencies).contains(QualifiedKey.of(cls))) {
         Object instance = ((DependencyContainer) this.second).get(cls);
         if (!cls.equals(EventPublisher.class)) {
            return instance;
         } else {
            EventPublisher publisher = (EventPublisher) instance;
            return new GuardedPublisher((Set) this.first, publisher);
         }
      } else {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency %s.", cls));
      }
   }

   @Override
   public final Object getQualified(QualifiedKey key) {
      // Checks the same direct-key set as get, but returns the registry's instance without the
      // EventPublisher wrapping that get applies.
      if (((Set) this.declaredDependencies).contains(key)) {
         return ((DependencyContainer) this.second).getQualified(key);
      } else {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency %s.", key));
      }
   }

   @Override
   public final Set getAll(QualifiedKey key) {
      // Allowed only for keys the spec declared with injection 0 and type 2.
      if (((Set) this.providers).contains(key)) {
         return ((DependencyContainer) this.second).getAll(key);
      } else {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency Set<%s>.", key));
      }
   }

   @Override
   public final Provider getProvider(Class cls) {
      return this.getProviderFor(QualifiedKey.of(cls));
   }

   @Override
   public final Provider getProviderFor(QualifiedKey key) {
      // The allowed set holds keys whose injection is neither 0 nor 2 and whose type is not 2;
      // getProvider funnels into this same check.
      if (((Set) this.registrationStatus).contains(key)) {
         return ((DependencyContainer) this.second).getProviderFor(key);
      } else {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency Provider<%s>.", key));
      }
   }

   /**
    * Checks the three required fields and names every missing one in a single message, e.g. with
    * registrationStatus and expiration null it throws "Missing required properties:
    * registrationStatus expiresInSecs"; id, tokens and error message may stay null.
    */
   public final InstallationEntry build() {
      String missing;
      if ((RegistrationStatus) this.registrationStatus == null) {
         missing = " registrationStatus";
      } else {
         missing = "";
      }
      if ((Long) this.expiration == null) {
         missing = missing.concat(" expiresInSecs");
      }
      if ((Long) this.first == null) {
         missing = com.google.android.gms.internal.measurement.StringHelpers.concat(missing, " tokenCreationEpochInSecs");
      }
      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
      return new InstallationEntry((String) this.declaredDependencies, (RegistrationStatus) this.registrationStatus,
            (String) this.tokenState, (String) this.providers, (Long) this.expiration, (Long) this.first,
            (String) this.second);
   }

   public final Set getAllOf(Class cls) {
      return this.getAll(QualifiedKey.of(cls));
   }

   /**
    * Rejects null here instead of leaving the failure for build to report.
    */
   public final void setRegistrationStatus(RegistrationStatus status) {
      if (status == null) {
         throw new NullPointerException("Null registrationStatus");
      }
      this.registrationStatus = status;
   }

    /**
     * Stores each view twice, in the matching generic field and in the named field, so readers of
     * either form see the same view.
     */
    public ComponentHolder(ConstraintLayout root, ImageView preview, LinearLayout container, TextView likeCount, ImageView musicIcon, ShimmerFrameLayout shimmer, TextView viewCount, int kind) {
        this.kind = kind;
        this.declaredDependencies = root;
        this.registrationStatus = preview;
        this.providers = container;
        this.tokenState = likeCount;
        this.expiration = musicIcon;
        this.first = shimmer;
        this.second = viewCount;
        this.root = root;
        this.preview = preview;
        this.container = container;
        this.likeCount = likeCount;
        this.musicIcon = musicIcon;
        this.shimmer = shimmer;
        this.viewCount = viewCount;
    }

    /**
     * marker is ignored; the result is the same kind 9 copy that ComponentHolder(entry) builds.
     */
    public ComponentHolder(InstallationEntry entry, int marker) {
        this(entry);
    }

    /**
     * Keeps the ad session inputs as given, with a new empty list in tokenState and an empty map
     * in providers.
     */
    public ComponentHolder(Partner partner, WebView webView, String contentUrl, String customReferenceData, AdSessionContextType type) {
        this.kind = 7;
        this.tokenState = new ArrayList<>();
        this.providers = new HashMap<>();
        this.declaredDependencies = partner;
        this.registrationStatus = webView;
        this.second = type;
        this.first = contentUrl;
        this.expiration = customReferenceData;
    }

    public ComponentHolder(ComponentSpec spec, ComponentRegistry registry) {
        this.kind = 8;
        HashSet directKeys = new HashSet<>();
        HashSet providerKeys = new HashSet<>();
        HashSet deferredKeys = new HashSet<>();
        HashSet setKeys = new HashSet<>();
        HashSet setProviderKeys = new HashSet<>();
        // Sorts by injection and type: injection 0 with type 2 goes to the getAll set, other
        // injection 0 to the get set, injection 2 to the deferred set, other injections with type
        // 2 to the set-provider set, and the rest to the getProvider set; e.g. injection 1, type 0
        // lands in providerKeys.
        for (DependencySpec dependency : (Set<DependencySpec>) spec.dependencies) {
            int injection = dependency.injection;
            int isDirect = injection == 0 ? 1 : 0;
            int type = dependency.type;
            QualifiedKey target = dependency.target;
            if (isDirect != 0) {
                if (type == 2) {
                    setKeys.add(target);
                    continue;
                }
                directKeys.add(target);
                continue;
            }
            if (injection == 2) {
                deferredKeys.add(target);
                continue;
            }
            if (type == 2) {
                setProviderKeys.add(target);
                continue;
            }
            providerKeys.add(target);
        }
        // Declaring any published event makes EventPublisher requestable through get even without
        // a matching dependency entry.
        Set events = spec.publishedEvents;
        if (!events.isEmpty()) {
            directKeys.add(QualifiedKey.of(EventPublisher.class));
        }
        // Read-only views over sets created in this constructor, so the key sets can't change
        // afterwards; the events set is kept as passed in.
        this.declaredDependencies = Collections.unmodifiableSet(directKeys);
        this.registrationStatus = Collections.unmodifiableSet(providerKeys);
        this.tokenState = Collections.unmodifiableSet(deferredKeys);
        this.providers = Collections.unmodifiableSet(setKeys);
        this.expiration = Collections.unmodifiableSet(setProviderKeys);
        this.first = events;
        this.second = registry;
    }

    /**
     * Kind 11 binding keeps its views only in the generic fields, so the named view fields stay
     * null.
     */
    public ComponentHolder(ConstraintLayout root, FrameLayout container, ImageView image, MaterialCardView card,
            TextView label, RoundedProgressBar progressBar, TextView status) {
        this.kind = 11;
        this.declaredDependencies = root;
        this.registrationStatus = container;
        this.providers = image;
        this.expiration = card;
        this.tokenState = label;
        this.first = progressBar;
        this.second = status;
    }

    public ComponentHolder(Context context) {
        this.kind = 0;
        this.providers = new WindowManager.LayoutParams();
        this.expiration = new Rect();
        this.first = new int[2];
        this.second = new int[2];
        this.declaredDependencies = context;
        // Inflated without a parent; the text view looked up in it is kept in tokenState.
        View view = LayoutInflater.from(context).inflate(2131558427, null);
        this.registrationStatus = view;
        this.tokenState = (TextView) view.findViewById(2131362225);
        ((WindowManager.LayoutParams) this.providers).setTitle(ComponentHolder.class.getSimpleName());
        ((WindowManager.LayoutParams) this.providers).packageName = ((Context) this.declaredDependencies).getPackageName();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.providers;
        params.type = 1002;
        // -2 is WRAP_CONTENT, so the window sizes itself to the inflated view.
        params.width = -2;
        params.height = -2;
        // -3 is PixelFormat.TRANSLUCENT.
        params.format = -3;
        params.windowAnimations = 2131951621;
        // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16), so the window takes neither
        // focus nor touches.
        params.flags = 24;
    }

    /**
     * Copies every entry field into the slot build reads it from, so new
     * ComponentHolder(entry).build() yields an entry with the same values, or throws if the entry
     * lacked a required one.
     */
    public ComponentHolder(InstallationEntry entry) {
        this.kind = 9;
        this.declaredDependencies = entry.id;
        this.registrationStatus = entry.registrationStatus;
        this.tokenState = entry.authToken;
        this.providers = entry.refreshToken;
        this.expiration = entry.expiresInSecs;
        this.first = entry.tokenCreationEpochInSecs;
        this.second = entry.errorMessage;
    }

    public ComponentHolder(GlideExecutor primary, GlideExecutor secondary, GlideExecutor tertiary, GlideExecutor quaternary,
            JobListener jobListener, ResourceListener resourceListener) {
        this.kind = 1;
        // The factory receives this before the executor and listener fields below are assigned;
        // the synchronized pool keeps at most 150 idle objects.
        SelectorFactory factory = new SelectorFactory(19, this);
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(150);
        Resetter resetter = Resetters.defaultResetter;
        this.second = new FactoryPool(pool, factory, resetter, 18);
        this.declaredDependencies = primary;
        this.registrationStatus = secondary;
        this.tokenState = tertiary;
        this.providers = quaternary;
        this.expiration = jobListener;
        this.first = resourceListener;
    }
}

/*
 * Manages interstitial and rewarded ads from the Google Mobile Ads SDK for an activity, using
 * three parallel slots for each ad kind. Each slot loads from its own array of three ad unit IDs.
 * A load starts at index 2 and, after each failure, retries five seconds later at the next lower
 * index until a retry budget runs out. A slot holds one loaded ad at a time; showing or failing
 * clears it, and dismissal resets the budget and starts a reload. Slot 0 of each kind loads at
 * construction, slots 1 and 2 are switched on only after enough shows or rewards, and the play
 * methods prefer the loaded ad whose unit index is highest.
 */
package game.puzzle.candy.match3.bee.sweet;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds one activity, three interstitial slots and three rewarded slots. The per-slot fields
 * follow one pattern: a loaded ad, its unit array, the current unit index, a retry budget, the
 * index the loaded ad came from, and a load-in-flight flag.
 */
public class candyadmob {
    /**
     * Static receiver of reward events. Each rewarded slot's earned-reward callback calls it with
     * "candybomb", so it must be set through setOnADListener before any rewarded ad is shown.
     */
    private static candyevent mMyADListener;


    //底部广告
    private AdView adView = null;
    //插屏广告
    private InterstitialAd interstitialAdThis,interstitialAdThis1,interstitialAdThis2;
    //视频广告
    private RewardedAd rewardedAdThis, rewardedAdThis1, rewardedAdThis2;
    /**
     * Unit IDs for interstitial slot 0, read at ins_ad_Index. A fresh load starts at index 2, and
     * failures step toward index 0.
     */
    private String insarr[] = {"YOUR_INS_AD_UNIT_ID_0_0", "YOUR_INS_AD_UNIT_ID_0_1", "YOUR_INS_AD_UNIT_ID_0_2"};
    private String insarr1[] = {"YOUR_INS_AD_UNIT_ID_1_0", "YOUR_INS_AD_UNIT_ID_1_1", "YOUR_INS_AD_UNIT_ID_1_2"};
    private String insarr2[] = {"YOUR_INS_AD_UNIT_ID_2_0", "YOUR_INS_AD_UNIT_ID_2_1", "YOUR_INS_AD_UNIT_ID_2_2"};
    /**
     * Unit IDs for rewarded slot 0. The video arrays mirror the interstitial ones, with
     * video_ad_Index stepping from 2 down to 0 on failures.
     */
    private String videoarr[] = {"YOUR_VIDEO_AD_UNIT_ID_0_0", "YOUR_VIDEO_AD_UNIT_ID_0_1", "YOUR_VIDEO_AD_UNIT_ID_0_2"};
    private String videoarr1[] = {"YOUR_VIDEO_AD_UNIT_ID_1_0", "YOUR_VIDEO_AD_UNIT_ID_1_1", "YOUR_VIDEO_AD_UNIT_ID_1_2"};
    private String videoarr2[] = {"YOUR_VIDEO_AD_UNIT_ID_2_0", "YOUR_VIDEO_AD_UNIT_ID_2_1", "YOUR_VIDEO_AD_UNIT_ID_2_2"};
    private Activity mActivity;
    private String TAG = "candybee  ads ";
    /**
     * Starting unit index for interstitial loads. It must stay below the array length of three, or
     * insarr[ins_ad_Index] throws.
     */
    public static int imaxIndex = 2;
    /**
     * Starts at 2 because vmaxIndex is static, so it is already set when instance fields are
     * initialized, even though it is declared further down.
     */
    private int video_ad_Index = vmaxIndex;
    private int video_ad_Index1 = vmaxIndex;
    private int video_ad_Index2 = vmaxIndex;
    private int ins_ad_Index = imaxIndex;
    private int ins_ad_Index1 = imaxIndex;
    private int ins_ad_Index2 = imaxIndex;
    /**
     * Retry budget given to each fresh interstitial load. With 4, a slot makes one first attempt
     * plus up to four retries before it stops.
     */
    public static int imax = 4;
    /**
     * The load counters are static, so every instance of this class shares them, while the unit
     * indices belong to each instance.
     */
    public static int ins_LoadCount = imax;
    public static int ins_LoadCount1 = imax;
    public static int ins_LoadCount2 = imax;
    public static int vmaxIndex = 2;
    public static int vmax = 4;
    public static int video_LoadCount = vmax;
    public static int video_LoadCount1 = vmax;
    public static int video_LoadCount2 = vmax;
    /**
     * Unit index the loaded rewarded ad came from. playvideocandybomb compares these three to
     * prefer the highest; they keep their value after the ad is used.
     */
    private int rewardedAdThisIndex = 0;
    private int rewardedAdThisIndex1 = 0;
    private int rewardedAdThisIndex2 = 0;
    private int insAdThisIndex = 0;
    private int insAdThisIndex1 = 0;
    private int insAdThisIndex2 = 0;
    /**
     * True while an interstitial load for slot 0 is in flight. A second Create_Ins_ads call during
     * that time reschedules itself instead of starting a parallel load.
     */
    private boolean isCreatingInsAds = false;
    private boolean isCreatingInsAds1 = false;
    private boolean isCreatingInsAds2 = false;
    private boolean isCreatingvideo = false;
    private boolean isCreatingvideo1 = false;
    private boolean isCreatingvideo2 = false;

    /**
     * Starts the SDK and then preloads interstitial and rewarded slot 0; slots 1 and 2 stay idle
     * until their open flags are set.
     */
    public candyadmob(Activity activity) {
        mActivity = activity;
        // The completion listener is empty, so the loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Resets the shared budgets for slot 0, so a new instance starts from index 2 with a full
        // budget even if an earlier instance used them up.
        ins_ad_Index = imaxIndex;
        video_ad_Index = vmaxIndex;
        ins_LoadCount = imax;
        video_LoadCount = vmax;

        Create_Ins_ads();
        create_Video_Ads();
    }

    /**
     * Opens the mediation test suite and the ad inspector over the activity for checking ad setup;
     * the inspector's close result is not used.
     */
    public void admobtest() {
        MediationTestSuite.launch(mActivity);
        MobileAds.openAdInspector(mActivity, new OnAdInspectorClosedListener() {
            @Override
            public void onAdInspectorClosed(AdInspectorError adInspectorError) {
            }
        });
    }

    /**
     * Switches for rewarded slots 1 and 2. This class only ever sets them to true.
     */
    boolean openads1 = false, openads2 = false;
    /**
     * Same switches for interstitial slots 1 and 2.
     */
    boolean openadsins1 = false, openadsins2 = false;
    /**
     * Counts candyinsplay calls; thresholds on this count switch on interstitial slots 1 and 2.
     */
    int playinscount = 0;

    /**
     * Loads one interstitial into slot 0 unless one is already held. Slots 1 and 2 repeat these
     * steps with their own fields.
     */
    public void Create_Ins_ads() {
        if (interstitialAdThis != null) {
            return;
        }


        // A load is already pending, so this polls again in five seconds; the null check above
        // ends the chain once that load succeeds.
        if (isCreatingInsAds){
            new Handler(Looper.getMainLooper()).postDelayed(this::Create_Ins_ads, 5000);
            return;
        }

        // The flag is set before the load so that overlapping calls see it; both load callbacks
        // clear it.
        isCreatingInsAds = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        // The unit ID is read at call time, so a retry that lowered ins_ad_Index loads a different
        // unit.
        InterstitialAd.load(mActivity, insarr[ins_ad_Index], adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {

                interstitialAdThis = ad;
                // Records which unit served this ad, so that candyinsplay can rank it against the
                // other slots.
                insAdThisIndex = ins_ad_Index;
                isCreatingInsAds = false;

                // The callback drops the reference on show as well as on dismiss, so a shown ad is
                // not shown twice; only dismiss resets the budget and starts the next load.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAdThis = null;
                        ins_LoadCount = imax;
                        ins_ad_Index = imaxIndex;
                        Create_Ins_ads();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show clears the slot without reloading; the next checkins or
                        // candyinsplay call starts a new load with a fresh budget.
                        interstitialAdThis = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing here means checkins reports no ad for this slot while the ad is
                        // on screen, and a call made then already starts loading the next one.
                        interstitialAdThis = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The flag is cleared before the retry decision, so the scheduled call, or any
                // other caller, can start a new load.
                isCreatingInsAds = false;
                interstitialAdThis = null;
                // Retry with the next lower ad unit until the attempts run out
                if (ins_LoadCount > 0) {
                    // Example trace: start at index 2 with budget 4. Failures move to (budget 3,
                    // index 1), (2, 0), (1, 0), (0, 0), and the fifth failure finds the budget at
                    // 0 and stops, so units 2, 1, 0, 0, 0 are tried.
                    ins_LoadCount--;
                    if (ins_ad_Index > 0) {
                        ins_ad_Index--;
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Create_Ins_ads();
                        }
                    }, 5000);
                }
            }
        });
    }


    /**
     * Slot 1 copy of Create_Ins_ads, using insarr1 and the fields ending in 1. Apart from its own
     * retries and dismiss reload, it is called only once openadsins1 is set.
     */
    public void Create_Ins_ads1() {
        if (interstitialAdThis1 != null) {
            return;
        }

        if (isCreatingInsAds1) {
            new Handler(Looper.getMainLooper()).postDelayed(this::Create_Ins_ads1, 5000);
            return;
        }

        isCreatingInsAds1 = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mActivity, insarr1[ins_ad_Index1], adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAdThis1 = ad;
                insAdThisIndex1 = ins_ad_Index1;
                isCreatingInsAds1 = false;

                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAdThis1 = null;
                        ins_LoadCount1 = imax;
                        ins_ad_Index1 = imaxIndex;
                        Create_Ins_ads1();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAdThis1 = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAdThis1 = null;
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAdThis1 = null;
                isCreatingInsAds1 = false;
                if (ins_LoadCount1 > 0) {
                    ins_LoadCount1--;
                    if (ins_ad_Index1 > 0) {
                        ins_ad_Index1--;
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Create_Ins_ads1();
                        }
                    }, 5000);
                }
            }
        });
    }

    /**
     * Slot 2 copy, using insarr2; it is first started from candyinsplay when openadsins2 is
     * switched on.
     */
    public void Create_Ins_ads2() {
        if (interstitialAdThis2 != null) {
            return;
        }

        if (isCreatingInsAds2) {
            new Handler(Looper.getMainLooper()).postDelayed(this::Create_Ins_ads2, 5000);
            return;
        }

        isCreatingInsAds2 = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mActivity, insarr2[ins_ad_Index2], adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAdThis2 = ad;
                insAdThisIndex2 = ins_ad_Index2;
                isCreatingInsAds2 = false;

                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAdThis2 = null;
                        ins_LoadCount2 = imax;
                        ins_ad_Index2 = imaxIndex;
                        Create_Ins_ads2();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAdThis2 = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAdThis2 = null;
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAdThis2 = null;
                isCreatingInsAds2 = false;
                if (ins_LoadCount2 > 0) {
                    ins_LoadCount2--;
                    if (ins_ad_Index2 > 0) {
                        ins_ad_Index2--;
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Create_Ins_ads2();
                        }
                    }, 5000);
                }
            }
        });
    }


    /**
     * Loads one rewarded ad into slot 0, using the same guard, flag and step-down retry as the
     * interstitial loader. The full-screen callback is attached at show time in playvideoEvent,
     * not here.
     */
    public void create_Video_Ads() {
        // Any exception thrown while building the request or starting the load is caught and
        // dropped, so the caller never sees it.
        try {

            if (rewardedAdThis != null) {
                return;
            }

            if (isCreatingvideo) {
                new Handler(Looper.getMainLooper()).postDelayed(this::create_Video_Ads, 5000);
                return;
            }

            isCreatingvideo = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mActivity, videoarr[video_ad_Index], adRequest, new RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isCreatingvideo = false;
                    rewardedAdThis = null;
                    if (video_LoadCount > 0) {
                        video_LoadCount--;
                        if (video_ad_Index > 0) {
                            video_ad_Index--;
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                create_Video_Ads();
                            }
                        }, 5000);
                    }
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // Unlike the interstitial path, no callback is set here; the ad stays in the
                    // slot until playvideoEvent shows it.
                    isCreatingvideo = false;
                    rewardedAdThis = ad;
                    rewardedAdThisIndex = video_ad_Index;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Slot 1 copy using videoarr1; its first load is scheduled by playvideocandybomb once openads1
     * is switched on.
     */
    public void create_Video_Ads1() {
        try {
            if (rewardedAdThis1 != null) {
                return;
            }

            if (isCreatingvideo1) {
                new Handler(Looper.getMainLooper()).postDelayed(this::create_Video_Ads1, 5000);
                return;
            }

            isCreatingvideo1 = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mActivity, videoarr1[video_ad_Index1], adRequest, new RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isCreatingvideo1 = false;
                    rewardedAdThis1 = null;
                    if (video_LoadCount1 > 0) {
                        video_LoadCount1--;
                        if (video_ad_Index1 > 0) {
                            video_ad_Index1--;
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                create_Video_Ads1();
                            }
                        }, 5000);
                    }
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    isCreatingvideo1 = false;
                    rewardedAdThis1 = ad;
                    rewardedAdThisIndex1 = video_ad_Index1;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Slot 2 copy using videoarr2; its first load is scheduled from playvideoEvent1 once openads2
     * is switched on.
     */
    public void create_Video_Ads2() {
        try {
            if (rewardedAdThis2 != null) {
                return;
            }

            if (isCreatingvideo2) {
                new Handler(Looper.getMainLooper()).postDelayed(this::create_Video_Ads2, 5000);
                return;
            }

            isCreatingvideo2 = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mActivity, videoarr2[video_ad_Index2], adRequest, new RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isCreatingvideo2 = false;
                    rewardedAdThis2 = null;
                    if (video_LoadCount2 > 0) {
                        video_LoadCount2--;
                        if (video_ad_Index2 > 0) {
                            video_ad_Index2--;
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                create_Video_Ads2();
                            }
                        }, 5000);
                    }
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    isCreatingvideo2 = false;
                    rewardedAdThis2 = ad;
                    rewardedAdThisIndex2 = video_ad_Index2;
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Counts earned rewards across all three rewarded slots. Above 3 it enables slot 1, and above
     * 6 slot 2.
     */
    public int openads1count = 0;

    /**
     * Forwards the activity lifecycle to the banner view; each of these three hooks does nothing
     * while adView is null.
     */
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }


    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }


    /**
     * Static, so one listener serves every instance, and replacing it affects all rewarded slots.
     */
    public static void setOnADListener(candyevent listener) {
        mMyADListener = listener;
    }

    /**
     * Returns whether any enabled interstitial slot holds an ad, and as a side effect starts a
     * full-budget load for each enabled empty slot. Example: slot 0 empty, slot 1 enabled and
     * loaded, so a slot 0 load begins and the result is true.
     */
    public boolean checkins() {
        boolean checkins = false;

        // Budget and index are reset before each reload, so a slot that used up its retries
        // earlier starts over at unit 2.
        if (interstitialAdThis == null) {
            ins_LoadCount = imax;
            ins_ad_Index = imaxIndex;
            Create_Ins_ads();
        } else {
            checkins = true;
        }

        if (openadsins1) {
            if (interstitialAdThis1 == null) {
                ins_LoadCount1 = imax;
                ins_ad_Index1 = imaxIndex;
                Create_Ins_ads1();
            } else {
                checkins = true;
            }
        }

        if (openadsins2) {
            if (interstitialAdThis2 == null) {
                ins_LoadCount2 = imax;
                ins_ad_Index2 = imaxIndex;
                Create_Ins_ads2();
            } else {
                checkins = true;
            }
        }
        return checkins;
    }

    /**
     * Tops up empty enabled slots as checkins does, then on the UI thread shows the best loaded
     * interstitial and may switch on the next slot.
     */
    public void candyinsplay() {
        if (interstitialAdThis == null) {
            ins_LoadCount = imax;
            ins_ad_Index = imaxIndex;
            Create_Ins_ads();
        }

        if (openadsins1) {
            if (interstitialAdThis1 == null) {
                ins_LoadCount1 = imax;
                ins_ad_Index1 = imaxIndex;
                Create_Ins_ads1();
            }
        }

        if (openadsins2) {
            if (interstitialAdThis2 == null) {
                ins_LoadCount2 = imax;
                ins_ad_Index2 = imaxIndex;
                Create_Ins_ads2();
            }
        }

        // Incremented before the show, so the first call counts as 1. Slot 1 is switched on by the
        // first call past the third that shows from slot 0, and slot 2 by the first call past the
        // sixth that shows from slot 1.
        playinscount++;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Prefer the slot whose ad was loaded from the highest unit index
                int bestPlayerInsIndex = Math.max(insAdThisIndex, Math.max(insAdThisIndex1, insAdThisIndex2));
                // Ties go to the earlier slot in this chain. If the slot matching the maximum is
                // empty and no loaded slot shares its index, no interstitial is shown on this
                // call. Example: indices 0, 2, 1 with slot 1 loaded, so slot 1 shows.
                if (bestPlayerInsIndex == insAdThisIndex && interstitialAdThis != null) {
                    interstitialAdThis.show(mActivity);
                    if (!openadsins1) {
                        if (playinscount > 3) {
                            openadsins1 = true;
                            if (interstitialAdThis2 == null) {
                                ins_LoadCount1 = imax;
                                ins_ad_Index1 = imaxIndex;
                                Create_Ins_ads1();
                            }
                        }
                    }
                } else if (bestPlayerInsIndex == insAdThisIndex1 && interstitialAdThis1 != null) {
                    interstitialAdThis1.show(mActivity);
                    if (!openadsins2) {
                        if (playinscount > 6) {
                            openadsins2 = true;
                            ins_LoadCount2 = imax;
                            ins_ad_Index2 = imaxIndex;
                            Create_Ins_ads2();
                        }
                    }
                } else if (bestPlayerInsIndex == insAdThisIndex2 && interstitialAdThis2 != null) {
                    interstitialAdThis2.show(mActivity);
                }
            }
        });
    }


    /**
     * Applies the same check-and-reload scheme as checkins to the rewarded slots, returning true
     * if any enabled slot holds a rewarded ad.
     */
    public boolean candybeecheckv(int mHintNums) {
        boolean checkv = false;
        if (rewardedAdThis != null) {
            checkv = true;
        } else {
            video_ad_Index = vmaxIndex;
            video_LoadCount = vmax;
            create_Video_Ads();
        }

        if (openads1) {
            if (rewardedAdThis1 != null) {
                checkv = true;
            } else {
                video_ad_Index1 = vmaxIndex;
                video_LoadCount1 = vmax;
                create_Video_Ads1();
            }
        }

        if (openads2) {
            if (rewardedAdThis2 != null) {
                checkv = true;
            } else {
                video_ad_Index2 = vmaxIndex;
                video_LoadCount2 = vmax;
                create_Video_Ads2();
            }
        }

        return checkv;
    }

    public void playvideocandybomb() {
        // Picks the slot whose ad came from the highest unit index; when that slot is empty, the
        // later branches fall back to any loaded slot in the order 0, 1, 2. Example: indices 2, 1,
        // 0 with only slot 2 loaded gives a best of 2, but slot 0 is empty and the other indices
        // differ, so the fallback plays slot 2.
        int bestPlayerVideoIndex = Math.max(rewardedAdThisIndex, Math.max(rewardedAdThisIndex1, rewardedAdThisIndex2));
        if (bestPlayerVideoIndex == rewardedAdThisIndex && rewardedAdThis != null) {
            playvideoEvent();
        } else if (bestPlayerVideoIndex == rewardedAdThisIndex1 && rewardedAdThis1 != null) {
            playvideoEvent1();
        } else if (bestPlayerVideoIndex == rewardedAdThisIndex2 && rewardedAdThis2 != null) {
            playvideoEvent2();
        } else if (rewardedAdThis != null) {
            // The best slot is empty, so whichever slot holds an ad plays instead.
            playvideoEvent();
        } else if (rewardedAdThis1 != null) {
            playvideoEvent1();
        } else if (rewardedAdThis2 != null) {
            playvideoEvent2();
        }

        // Slot 1 is switched on once more than three rewards have been earned, and its first load
        // is delayed five seconds.
        if (!openads1) {
            if (openads1count > 3) {
                openads1 = true;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        create_Video_Ads1();
                    }
                }, 5000);
            }
        }
    }


    /**
     * The caller must make sure rewardedAdThis is non-null. The callback is set before show so
     * that dismiss and failure events are not missed.
     */
    public void playvideoEvent() {
        // The show runs on the UI thread, and the slot reference is read inside the runnable, so
        // it must still be non-null when the runnable runs.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show the ad.
                rewardedAdThis.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        rewardedAdThis = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal is the only path here that reloads slot 0, with a fresh budget
                        // starting from unit 2.
                        rewardedAdThis = null;
                        video_ad_Index = vmaxIndex;
                        video_LoadCount = vmax;
                        create_Video_Ads();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

                rewardedAdThis.show(mActivity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Resets the retry state on each earned reward; the counter bump feeds the
                        // thresholds that enable slots 1 and 2.
                        video_ad_Index = vmaxIndex;
                        video_LoadCount = vmax;
                        mMyADListener.Rewards("candybomb");
                        openads1count++;
                    }
                });
            }
        });
    }


    /**
     * Besides showing slot 1, this is where rewarded slot 2 gets switched on, once more than six
     * rewards have been earned.
     */
    public void playvideoEvent1() {


        if (!openads2) {
            if (openads1count > 6) {
                openads2 = true;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        create_Video_Ads2();
                    }
                }, 5000);
            }
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show the ad.
                rewardedAdThis1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        rewardedAdThis1 = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedAdThis1 = null;
                        video_ad_Index1 = vmaxIndex;
                        video_LoadCount1 = vmax;
                        create_Video_Ads1();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

                rewardedAdThis1.show(mActivity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        video_ad_Index1 = vmaxIndex;
                        video_LoadCount1 = vmax;
                        mMyADListener.Rewards("candybomb");
                        openads1count++;
                    }
                });
            }
        });
    }

    /**
     * Same show sequence for slot 2; rewards earned here also raise openads1count.
     */
    public void playvideoEvent2() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show the ad.
                rewardedAdThis2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        rewardedAdThis2 = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedAdThis2 = null;
                        video_ad_Index2 = vmaxIndex;
                        video_LoadCount2 = vmax;
                        create_Video_Ads2();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

                rewardedAdThis2.show(mActivity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        video_ad_Index2 = vmaxIndex;
                        video_LoadCount2 = vmax;
                        mMyADListener.Rewards("candybomb");
                        openads1count++;
                    }
                });

            }
        });
    }

}

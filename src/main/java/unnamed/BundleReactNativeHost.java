/*
 * Configures a React Native host whose JS bundle path, bundle asset name and main module name all
 * come from the TyBundleInfo given at construction. When an instance manager is requested,
 * createReactInstanceManager builds a builder from these getters plus the launch options, then
 * sets the V8 wrapper flag by checking whether the stored v8config file already records the
 * current app version. The package list combines a base list with optional camera and
 * package-loader packages looked up through the service manager.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.tuya.smart.android.common.utils.FileUtil;
import com.tuya.smart.camera.rctpackage.caller.api.CameraRCTPackageCallerService;
import com.tuya.smart.panelapi.AbsReactPackageLoadService;
import com.tuya.smart.reactnative.bean.TyBundleInfo;
import com.tuya.smart.reactnative.event.NativeException;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.io.File;
import java.util.List;

public class BundleReactNativeHost extends ReactNativeHost {

    /**
     * Read on every call to the three bundle getters, so it decides which bundle the built
     * instance manager loads.
     */
    protected TyBundleInfo bundleInfo;
    private final Bundle launchOptions;
    private final boolean useDeveloperSupport;

    public BundleReactNativeHost(Application application, boolean useDeveloperSupport, Bundle launchOptions, TyBundleInfo bundleInfo) {
        super(application);
        this.useDeveloperSupport = useDeveloperSupport;
        this.launchOptions = launchOptions;
        this.bundleInfo = bundleInfo;
    }

    // True unless the v8config file records the current app version
    private boolean isV8ConfigOutdated(){
        try {
            PackageInfo packageInfo = getApplication().getPackageManager().
                    getPackageInfo(getApplication().getPackageName(), 0);
            String v8ConfigFilePath = getApplication().getFilesDir().getAbsolutePath() + File.separator + "v8config";
            File configFile = new File(v8ConfigFilePath);
            // For versionName 1.2.0 and versionCode 42 the searched marker is "1.2.0-42|"; the
            // trailing bar stops it matching an entry such as "1.2.0-421|".
            String configFileValue = packageInfo.versionName + "-" + packageInfo.versionCode + "|";
            // A missing file or one without the marker counts as outdated; the whole file is read
            // and decoded with the platform default charset.
            if (!configFile.exists() || !(new String(FileUtil.readFile(configFile,0L,(int)configFile.length())).contains(configFileValue))){
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unresolvable package name is also treated as outdated.
            e.printStackTrace();
            return true;
        }
        return false;
    }

    protected ReactInstanceManagerBuilder createInstanceManagerBuilder() {
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSMainModulePath(getJSMainModuleName())
                .setUseDeveloperSupport(getUseDeveloperSupport())
                .setRedBoxHandler(getRedBoxHandler())
                .setInitialLifecycleState(getInitialLifecycleState());

        // Only outside developer mode are exceptions from native module calls wrapped in
        // NativeException and posted on the SDK event bus.
        if (!getUseDeveloperSupport()) {
            builder.setNativeModuleCallExceptionHandler((e) -> {
                TuyaBaseSdk.getEventBus().post(new NativeException(e));
            });
        }

        for (ReactPackage reactPackage : getPackages()) {
            builder.addPackage(reactPackage);
        }

        // A non-null bundle file path wins; the packaged asset name is used only when the path is
        // null.
        String jsBundleFile = getJSBundleFile();
        if (jsBundleFile != null) {
            builder.setJSBundleFile(jsBundleFile);
        } else {
            builder.setBundleAssetName(getBundleAssetName());
        }

        // The launch options given to the constructor reach the instance manager as its extra
        // data.
        builder.setExtra(launchOptions);
        // This is a static, process-wide flag, so setting it here affects every
        // ReactInstanceManager, not just the one being built.
        ReactInstanceManager.IS_PRINT_JS_LOG = String.valueOf(com.tuyasmart.stencil.app.d.a_4);
        return builder;
    }

    public LifecycleState getInitialLifecycleState() {
        return LifecycleState.BEFORE_CREATE;
    }

    @Override
    protected ReactInstanceManager createReactInstanceManager() {
        ReactInstanceManagerBuilder builder = createInstanceManagerBuilder();
        // The v8config file is read once per instance manager creation, after the shared builder
        // setup is done.
        builder.setV8Wrapper(isV8ConfigOutdated());
        return builder.build();
    }

    @Override
    protected String getBundleAssetName() {
        return bundleInfo.getBundleAssetName();
    }

    @Override
    protected String getJSBundleFile() {
        return bundleInfo.getJsBundleFilePath();
    }

    @Override
    protected String getJSMainModuleName() {
        return bundleInfo.getJsMainModuleName();
    }

    @Override
    protected List<ReactPackage> getPackages() {
        // The returned list must accept add, because the optional packages below are appended to
        // it.
        List<ReactPackage> packages = com.tuya.smart.reactnative.util.b.a(getApplication());
        // Each service is optional: if it is not registered or returns no package, nothing is
        // added.
        CameraRCTPackageCallerService cameraRCTPackageCallerService = (CameraRCTPackageCallerService) com.tuya.smart.api.MicroContext.getServiceManager().getService(CameraRCTPackageCallerService.class.getName());
        if (cameraRCTPackageCallerService != null){
            ReactPackage cameraRCTPackage = cameraRCTPackageCallerService.createCameraRCTPackage();
            if (cameraRCTPackage != null){
                packages.add(cameraRCTPackage);
            }
        }
        AbsReactPackageLoadService reactPackageLoadService = (AbsReactPackageLoadService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsReactPackageLoadService.class.getName());
        if (reactPackageLoadService != null) {
            ReactPackage reactPackage = reactPackageLoadService.V1();
            if (reactPackage != null) {
                packages.add(reactPackage);
            }
        }
        return packages;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return useDeveloperSupport;
    }
}

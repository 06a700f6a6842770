/*
 * Drives the smart experience screens from the services tab. The tests cover the recommended
 * templates, adding a door or car scene from one, picking home scenes as actions, and switching
 * off, renaming and deleting a saved scene. Helpers share the common steps. openScenes waits for
 * the list, and addFrom taps a template row's add button. pickActions fills the actions from a
 * picker page. save finishes the add screen and feeds its result back to the scenes list, which
 * Robolectric does not do by itself, then waits for the new row.
 */
package com.tuya.smart.community.smartexperience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Scenes a community door or car runs, from the launcher's services tab, against the cloud's templates and home scenes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartExperienceTest {

    private static Activity openScenes() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Smart experience") != null);
        AppRun.tap(AppRun.find(root, "Smart experience"));
        Activity scenes = AppRun.next(launcher);
        View screen = scenes.getWindow().getDecorView();
        // Car goes out is awaited as a sign that the template list has loaded.
        AppRun.waitUntil(() -> AppRun.find(screen, "Car goes out") != null);
        return scenes;
    }

    /** Taps the add button of the recommended scene {@code name}. */
    private static Activity addFrom(Activity scenes, String name) throws Exception {
        // The row is the found text's parent view. add_condition is searched within that row, so
        // the button of that template is the one tapped.
        View row = (View) AppRun.find(scenes.getWindow().getDecorView(), name).getParent();
        AppRun.tap(row.findViewById(R.id.add_condition));
        return AppRun.next(scenes);
    }

    /** Picks the home scenes {@code names} as the actions of the add or edit screen. */
    private static void pickActions(Activity add, String... names) throws Exception {
        AppRun.tap(add.findViewById(R.id.add_action));
        Activity picker = AppRun.next(add);
        View list = picker.getWindow().getDecorView();
        // Only the first name is awaited; the test expects the rest to have loaded with it.
        AppRun.waitUntil(() -> AppRun.find(list, names[0]) != null);
        for (String name : names) {
            AppRun.tap(AppRun.find(list, name));
        }
        // The picker is left with back rather than a confirm button.
        picker.onBackPressed();
        AppRun.waitUntil(() -> true);
    }

    /** Saves, hands the result back to the scenes screen as the system would, and waits for the list to show it. */
    private static void save(Activity add, Activity scenes, String shown) {
        // After Save finishes the add screen, its own intent is used to match the scenes screen's
        // earlier start for a result.
        AppRun.tap(add.findViewById(R.id.tv_bottom_save));
        AppRun.waitUntil(add::isFinishing);
        Shadows.shadowOf(scenes).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> AppRun.find(scenes.getWindow().getDecorView(), shown) != null);
    }

    @Test
    public void scenesHomeListsTheTemplatesOfTheRoomsDevices() throws Exception {
        Activity scenes = openScenes();
        List<String> texts = AppRun.texts(scenes.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Home from the door",
                "Runs when you open the community door", "Car comes home", "Car goes out")));
    }

    @Test
    public void aDoorSceneRunsTheHomeScenesPickedAndABlankNameIsRefused() throws Exception {
        Activity scenes = openScenes();
        Activity add = addFrom(scenes, "Home from the door");
        // Save is disabled on a fresh scene.
        assertFalse(add.findViewById(R.id.tv_bottom_save).isEnabled());

        AppRun.tap(add.findViewById(R.id.rl_scene_name));
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_content)).setText("   ");
        // A name of spaces is refused: the dialog stays open and the scene name stays empty.
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(nameDialog.isShowing());
        assertEquals("", ((android.widget.TextView) add.findViewById(R.id.tv_scene_name)).getText().toString());
        // The dialog is dismissed by hand, since the refused name left it open.
        nameDialog.dismiss();

        pickActions(add, "Leave home", "Good night");
        // The generated name uses only the first picked scene, although two were picked.
        assertEquals("When I open the door, run \"Leave home\"",
                ((android.widget.TextView) add.findViewById(R.id.tv_scene_name)).getText().toString());
        save(add, scenes, "When I open the door, run \"Leave home\"");
    }

    @Test
    public void myDoorSceneSwitchesOffIsEditedAndDeleted() throws Exception {
        Activity scenes = openScenes();
        Activity add = addFrom(scenes, "Home from the door");
        pickActions(add, "Good night");
        String name = "When I open the door, run \"Good night\"";
        assertEquals(name, ((android.widget.TextView) add.findViewById(R.id.tv_scene_name)).getText().toString());
        save(add, scenes, name);
        View row = (View) AppRun.find(scenes.getWindow().getDecorView(), name).getParent();
        // sb_open is the row's switch, and turning it off is confirmed by the Scene off toast.
        AppRun.tap(row.findViewById(R.id.sb_open));
        AppRun.waitUntil(() -> "Scene off".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the scene's name opens it for editing.
        AppRun.tap(AppRun.find(scenes.getWindow().getDecorView(), name));
        Activity edit = AppRun.next(scenes);
        View screen = edit.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, name) != null);
        assertTrue(AppRun.texts(screen).contains("Edit scene"));
        AppRun.tap(edit.findViewById(R.id.rl_scene_name));
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_content)).setText("Evening door");
        // A non-blank name is accepted. Save on the edit screen is then found by its text.
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.tap(AppRun.find(screen, "Save"));
        AppRun.waitUntil(edit::isFinishing);
        // The edit screen's result goes back to the list in the same way as a new scene's.
        Shadows.shadowOf(scenes).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> AppRun.find(scenes.getWindow().getDecorView(), "Evening door") != null);

        AppRun.tap(AppRun.find(scenes.getWindow().getDecorView(), "Evening door"));
        Activity again = AppRun.next(scenes);
        AppRun.waitUntil(() -> AppRun.find(again.getWindow().getDecorView(), "Evening door") != null);
        AppRun.tap(again.findViewById(R.id.tv_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting after the confirmation finishes the edit screen, and once the result is fed
        // back the list no longer shows the scene.
        AppRun.waitUntil(again::isFinishing);
        Shadows.shadowOf(scenes).receiveResult(again.getIntent(), Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> AppRun.find(scenes.getWindow().getDecorView(), "Evening door") == null);
    }

    @Test
    public void aCarSceneTakesTheResidentsCertifiedCarsPicked() throws Exception {
        Activity scenes = openScenes();
        Activity add = addFrom(scenes, "Car comes home");
        // The car template's condition reads When my car enters.
        assertTrue(AppRun.texts(add.getWindow().getDecorView()).contains("When my car enters"));
        AppRun.tap(add.findViewById(R.id.add_condition));
        Activity cars = AppRun.next(add);
        View list = cars.getWindow().getDecorView();
        // Only the resident's certified cars are offered, so the uncertified one is absent.
        AppRun.waitUntil(() -> AppRun.find(list, "浙A12345") != null);
        assertNotNull(AppRun.find(list, "浙E13579"));
        assertNull("a car not yet certified", AppRun.find(list, "浙B67890"));
        AppRun.tap(AppRun.find(list, "浙E13579"));
        // Back closes the car list, and the picked car then shows on the add screen.
        cars.onBackPressed();
        AppRun.waitUntil(() -> AppRun.find(add.getWindow().getDecorView(), "浙E13579") != null);

        pickActions(add, "Leave home");
        save(add, scenes, "When my car enters, run \"Leave home\"");
    }
}

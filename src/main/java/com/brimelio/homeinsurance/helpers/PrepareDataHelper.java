package com.brimelio.homeinsurance.helpers;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;

/**
 * Texts built from homes and users, and bundled files read as text.
 */
public class PrepareDataHelper {

    /** The home's own name, else "<first name>'s home", else "". */
    public static String getHomeName(Home home, User user) {
        if (home != null && home.getName() != null && !home.getName().trim().isEmpty()) return home.getName();
        if (user != null && user.getFirstName() != null && !user.getFirstName().isEmpty())
            return user.getFirstName() + "'s home";
        return "";
    }

    /** The home's user whose id is the owner id; an empty User when there is none. */
    public static User getHomeOwner(Home home) {
        if (home != null && home.getUsers() != null) {
            for (User user : home.getUsers()) {
                if (user.getId() != null && user.getId().equals(home.getOwnerId())) return user;
            }
        }
        return new User();
    }

    /** "First Last" of an invited user, else the e-mail, else "". */
    public static String prepareTitleFromInvitations(Context context, User user) {
        String name = ((user.getFirstName() == null ? "" : user.getFirstName()) + " "
                + (user.getLastName() == null ? "" : user.getLastName())).trim();
        if (!name.isEmpty()) return name;
        return user.getEmail() == null ? "" : user.getEmail();
    }

    /** The content of a file in the app's assets, or "" when it cannot be read. */
    public static String getResourceAsString(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}

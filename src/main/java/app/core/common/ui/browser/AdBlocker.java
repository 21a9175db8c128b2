package app.core.common.ui.browser;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * The ad hosts, kept one a line in the app's files (adblock.txt).
 */
public class AdBlocker {

    public final File file;
    /**
     * volatile because update() swaps in a new set from a background thread while isAd reads it on
     * WebView threads.
     */
    public volatile Set<String> hosts = new HashSet<>();

    public AdBlocker(Context context) {
        this.file = new File(context.getFilesDir(), "adblock.txt");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                hosts = parse(in);
            } catch (IOException e) {
                // no saved filters: block nothing
            }
        }
    }

    // One host a line; hosts-file lines ("0.0.0.0 host"), # comments and blank lines allowed.
    public static Set<String> parse(InputStream in) throws IOException {
        Set<String> set = new HashSet<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        for (String line; (line = reader.readLine()) != null; ) {
            int hash = line.indexOf('#');
            String[] parts = (hash < 0 ? line : line.substring(0, hash)).trim().split("\\s+");
            // With two or more words the first is an address and is skipped; a lone word is the
            // host. Blank lines give one empty word, which is skipped.
            for (int i = parts.length > 1 ? 1 : 0; i < parts.length; i++) {
                if (!parts[i].isEmpty()) set.add(parts[i].toLowerCase());
            }
        }
        return set;
    }

    // True when the URL's host or one of its parent domains is listed.
    public boolean isAd(String url) {
        String host = Uri.parse(url).getHost();
        while (host != null) {
            if (hosts.contains(host.toLowerCase())) return true;
            // a.b.example.com checks a.b.example.com, b.example.com, example.com, then com.
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }

    public void update(Set<String> newHosts) throws IOException {
        // Written first, so a failed write throws before the set in use changes.
        try (FileWriter writer = new FileWriter(file)) {
            for (String host : newHosts) writer.write(host + "\n");
        }
        hosts = newHosts;
    }
}

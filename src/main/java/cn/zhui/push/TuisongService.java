/*
 * Keeps a raw HTTP connection open to the push endpoint and runs CheckAlarmReceiver once for each
 * non-empty line of the answer body. A single background thread reconnects a minute after each
 * connection ends or fails. The loop stops once onDestroy clears running and closes the socket in
 * use.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import cn.zhui.client2370490.CheckAlarmReceiver;
import unnamed.ApiClient;
import unnamed.AppConfig;

/**
 * The "socket" push model: listens on a socket to the server (/push/Listen); each line the server
 * pushes means new content, which the new-content check then fetches and notifies.
 */
public class TuisongService extends Service {
	private volatile boolean running;
	/**
	 * Kept so that onDestroy can close it and unblock a read in progress.
	 */
	private volatile Socket socket;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A repeated start command finds running already set and starts no second thread.
		if (!running) {
			running = true;
			new Thread(new Runnable() {
				public void run() {
					while (running) {
						listen();
						try {
							// Waits a minute before the next connection, and an interrupt ends the
							// thread.
							Thread.sleep(60000);
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			}).start();
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	private void listen() {
		Uri base = Uri.parse(AppConfig.getBaseUrl(this, ""));
		// A base URL without a port gives getPort() -1, so port 80 is used.
		try (Socket s = new Socket(base.getHost(), base.getPort() < 0 ? 80 : base.getPort())) {
			socket = s;
			// "0" is sent when no last ID has been stored.
			String lastId = getSharedPreferences("cn.zhui.client2370490_preferences", MODE_PRIVATE).getString("lastID", "0");
			OutputStream out = s.getOutputStream();
			out.write(("GET /push/Listen." + AppConfig.pageExtension + "?LastID=" + lastId + AppConfig.getCommonParams(this)
					+ " HTTP/1.0\r\nHost: " + base.getHost() + "\r\n\r\n").getBytes("UTF-8"));
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
			boolean body = false;
			for (String line; running && (line = in.readLine()) != null;) {
				// Header lines come first and the body starts after the first empty line; the flag
				// is set after the check, so that empty line itself triggers nothing.
				if (body && line.length() > 0) {
					new CheckAlarmReceiver().onReceive(this, null);
				}
				body |= line.length() == 0;
			}
		} catch (Exception e) {
			ApiClient.log("TuisongService", "push: " + e.getMessage());
		}
	}

	@Override
	public void onDestroy() {
		running = false;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			ApiClient.log("TuisongService", "close: " + e.getMessage());
		}
		super.onDestroy();
	}
}

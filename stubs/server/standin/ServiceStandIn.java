/*
 * A stand-in for the maker's web services (course service, course versions, issue reports, cloud
 * backups, trial activation), here because those servers can't be had. One small program on
 * 127.0.0.1:80; stubs/hosts maps the code's host names to it through -Djdk.net.hosts.file, so the
 * URLs in the code stay as they are. Replies are computed from stubs/courses.json and from what was
 * posted; form values and replies go through the app's own EncryptionEngine. The trial-activation
 * endpoints always refuse, as a licence server's stand-in must: "false:" with yesterday's date.
 * Start: ServiceStandIn.start() (tests: start() before, stop() after), or run main.
 */
package standin;

import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public final class ServiceStandIn
{
	/** Courses within this many km of the caller count as nearby. */
	static final double NEARBY_KM = 80;

	/** Issue reports as posted (field name to value). */
	public static final List<Map<String, String>> issues = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** E-mail addresses that asked for mapping instructions. */
	public static final List<String> mappingRequests = Collections.synchronizedList(new ArrayList<String>());

	private static final Map<String, List<JSONObject>> backups = new HashMap<String, List<JSONObject>>();
	private static final AtomicInteger nextBackupId = new AtomicInteger(1);
	private static HttpServer server;
	private static JSONArray locations;
	private static JSONArray courses;

	private ServiceStandIn()
	{
	}

	public static void main(String[] args) throws IOException
	{
		start();
		System.out.println("Stand-in server on 127.0.0.1:80");
	}

	public static synchronized void start() throws IOException
	{
		if (server != null)
			return;
		try
		{
			JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/courses.json").toPath()), "UTF-8"));
			locations = data.getJSONArray("Locations");
			courses = data.getJSONArray("Courses");
		}
		catch (JSONException e)
		{
			throw new IOException("stubs/courses.json: " + e.getMessage(), e);
		}
		new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", ServiceStandIn::handle);
		server.start();
	}

	public static synchronized void stop()
	{
		if (server == null)
			return;
		server.stop(0);
		server = null;
		issues.clear();
		mappingRequests.clear();
		synchronized (backups)
		{
			backups.clear();
		}
	}

	private static void handle(HttpExchange exchange) throws IOException
	{
		int status = 200;
		String body;
		try
		{
			String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
			String path = exchange.getRequestURI().getPath();
			Map<String, String> form = readForm(exchange.getRequestBody());
			body = reply(host + path, form);
			if (body == null)
			{
				status = 404;
				body = "";
			}
			else if (body.startsWith("!"))
			{
				status = 403;
				body = body.substring(1);
			}
		}
		catch (Exception e)
		{
			status = 400;
			body = String.valueOf(e.getMessage());
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", body.startsWith("\"") ? "application/json" : "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** The reply body for one request; null for "not found", a leading '!' for "refused". */
	private static String reply(String endpoint, Map<String, String> form) throws Exception
	{
		String versionPath = "www.service-host.example/services/courses.svc/GetCurrentCourseVersion/";
		if (endpoint.startsWith(versionPath))
		{
			JSONObject course = findCourse(endpoint.substring(versionPath.length()));
			return course == null ? null : JSONObject.quote(String.valueOf(course.getInt("CourseVersion")));
		}
		switch (endpoint)
		{
		case "api.course-service.example/Service/MyCourses":
			return encrypt(myCourses(decrypt(form, "username")));
		case "api.course-service.example/Service/GetNearbyCourses":
			return encrypt(nearbyCourses(decrypt(form, "currentlocation")));
		case "api.course-service.example/Service/SearchCourses":
			return encrypt(searchCourses(decrypt(form, "currentlocation"), decrypt(form, "coursename"), decrypt(form, "locationid")));
		case "api.course-service.example/Service/GetLocations":
			if (!decrypt(form, "locationkey").equals("LOCATION_KEY_PLACEHOLDER"))
				return "!";
			return encrypt(locations.toString());
		case "api.course-service.example/Service/GetCourseDetails":
		{
			JSONObject course = findCourse(after(decrypt(form, "Course"), "CourseGUID:"));
			return course == null ? null : encrypt(courseDetails(course).toString());
		}
		case "api.course-service.example/Service/GetCourseHolesWithFeatures":
		{
			JSONObject course = findCourse(after(decrypt(form, "Course"), "CourseGUID:"));
			return course == null ? null : encrypt(course.getJSONArray("Holes").toString());
		}
		case "api.course-service.example/Service/SendMappingInstructions":
		{
			String email = after(decrypt(form, "userEmail"), "emailAddress:");
			mappingRequests.add(email);
			return encrypt(JSONObject.quote(email));
		}
		case "www.service-host.example/User/SubmitIssue":
			if (form.get("issuetext") == null || form.get("issuetext").trim().length() == 0)
				throw new IllegalArgumentException("issuetext missing");
			issues.add(form);
			return "Issue " + issues.size() + " received";
		case "www.app-service.example/api/UploadBackupForUser":
		case "www.backup-service.example/ServiceV2/UploadBackupForUser":
			return encrypt(storeBackup(decrypt(form, "EmailAddressKey"), decrypt(form, "BackupData")).toString());
		case "www.app-service.example/api/GetBackupsForUser":
		case "www.backup-service.example/ServiceV2/GetBackupsForUser":
			return encrypt(listBackups(decrypt(form, "EmailAddressKey")).toString());
		case "www.app-service.example/api/DownloadBackupForUser":
		case "www.backup-service.example/ServiceV2/DownloadBackupForUser":
		{
			String key = decrypt(form, "BackupKey");
			int colon = key.lastIndexOf(':');
			String xml = findBackupXml(key.substring(0, colon), key.substring(colon + 1));
			return xml == null ? null : encrypt(xml);
		}
		case "www.app-service.example/api/ActivateTrialUUID":
		case "www.activation-server.example/ProV2/ActivateTrialUUID":
			// A licence server's stand-in: always refused, in the reply's own form, with an expiry date already past.
			return "!" + encrypt("false:" + new SimpleDateFormat("MM/dd/yyyy").format(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000)));
		default:
			return null;
		}
	}

	private static String myCourses(String userName) throws JSONException
	{
		JSONArray results = new JSONArray();
		for (int i = 0; i < courses.length(); i++)
		{
			JSONObject course = courses.getJSONObject(i);
			if (userName.length() > 0 && course.getString("MappedBy").equalsIgnoreCase(userName))
				results.put(result(course, 0));
		}
		return results.toString();
	}

	private static String nearbyCourses(String currentLocation) throws JSONException
	{
		return matching(currentLocation, "", 0, NEARBY_KM);
	}

	private static String searchCourses(String currentLocation, String name, String locationId) throws JSONException
	{
		int location = Integer.parseInt(locationId);
		if (name.trim().length() == 0 && location == 0)
			return new JSONArray().toString();
		return matching(currentLocation, name.trim().toLowerCase(), location, Double.MAX_VALUE);
	}

	/** Courses whose name holds the text and that lie in the location (0 = any) within maxKm, nearest first. */
	private static String matching(String currentLocation, String name, int locationId, double maxKm) throws JSONException
	{
		String[] latLon = currentLocation.split(":");
		double lat = Double.parseDouble(latLon[0]);
		double lon = Double.parseDouble(latLon[1]);
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < courses.length(); i++)
		{
			JSONObject course = courses.getJSONObject(i);
			double km = distanceKm(lat, lon, course.getDouble("CourseLatitude"), course.getDouble("CourseLongitude"));
			if (course.getString("CourseName").toLowerCase().contains(name)
					&& (locationId == 0 || course.getInt("LocationId") == locationId) && km <= maxKm)
				found.add(result(course, km));
		}
		Collections.sort(found, (a, b) -> Double.compare(a.optDouble("CourseDistance"), b.optDouble("CourseDistance")));
		return new JSONArray(found).toString();
	}

	private static JSONObject result(JSONObject course, double km) throws JSONException
	{
		JSONObject result = new JSONObject();
		result.put("CourseGuid", course.getString("CourseGuid"));
		result.put("CourseName", course.getString("CourseName"));
		result.put("City", course.getString("City"));
		result.put("Location", locationName(course.getInt("LocationId")));
		result.put("CourseDistance", Math.round(km * 100) / 100.0);
		return result;
	}

	private static JSONObject courseDetails(JSONObject course) throws JSONException
	{
		JSONObject details = new JSONObject();
		for (String key : new String[] { "CourseGuid", "CourseName", "City", "CoursePhone", "CourseLatitude", "CourseLongitude",
				"CourseVersion", "CourseTees" })
			details.put(key, course.get(key));
		details.put("Location", locationName(course.getInt("LocationId")));
		details.put("NumberOfHoles", course.getJSONArray("Holes").length());
		return details;
	}

	private static String locationName(int locationId) throws JSONException
	{
		for (int i = 0; i < locations.length(); i++)
			if (locations.getJSONObject(i).getInt("LocationId") == locationId)
				return locations.getJSONObject(i).getString("LocationName");
		return "";
	}

	private static JSONObject findCourse(String guid) throws JSONException
	{
		for (int i = 0; i < courses.length(); i++)
			if (courses.getJSONObject(i).getString("CourseGuid").equalsIgnoreCase(guid))
				return courses.getJSONObject(i);
		return null;
	}

	static double distanceKm(double lat1, double lon1, double lat2, double lon2)
	{
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** Stores the XML for the address, with its round count and last round read from the XML itself. */
	private static JSONObject storeBackup(String email, String xml) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		builder.setErrorHandler(new DefaultHandler());
		NodeList tables = builder.parse(new InputSource(new StringReader(xml))).getElementsByTagName("table");
		int roundCount = 0;
		int lastId = -1;
		String lastRound = "";
		for (int t = 0; t < tables.getLength(); t++)
		{
			Element table = (Element) tables.item(t);
			if (!table.getAttribute("name").equalsIgnoreCase("round"))
				continue;
			NodeList rows = table.getElementsByTagName("row");
			for (int r = 0; r < rows.getLength(); r++)
			{
				Element row = (Element) rows.item(r);
				roundCount++;
				String idText = text(row, "_id").trim();
				int id = idText.length() == 0 ? r : Integer.parseInt(idText);
				if (id > lastId)
				{
					lastId = id;
					lastRound = text(row, "roundname");
				}
			}
		}
		JSONObject backup = new JSONObject();
		backup.put("BackupId", String.valueOf(nextBackupId.getAndIncrement()));
		backup.put("BackupDate", new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date()));
		backup.put("RoundCount", String.valueOf(roundCount));
		backup.put("LastRound", lastRound);
		synchronized (backups)
		{
			List<JSONObject> list = backups.get(email.toLowerCase());
			if (list == null)
				backups.put(email.toLowerCase(), list = new ArrayList<JSONObject>());
			list.add(0, new JSONObject(backup.toString()).put("xml", xml));
		}
		return backup;
	}

	private static String text(Element row, String column)
	{
		NodeList nodes = row.getElementsByTagName(column);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}

	private static JSONArray listBackups(String email) throws JSONException
	{
		JSONArray list = new JSONArray();
		synchronized (backups)
		{
			List<JSONObject> stored = backups.get(email.toLowerCase());
			if (stored != null)
				for (JSONObject backup : stored)
				{
					JSONObject entry = new JSONObject(backup.toString());
					entry.remove("xml");
					list.put(entry);
				}
		}
		return list;
	}

	private static String findBackupXml(String email, String backupId) throws JSONException
	{
		synchronized (backups)
		{
			List<JSONObject> stored = backups.get(email.toLowerCase());
			if (stored != null)
				for (JSONObject backup : stored)
					if (backup.getString("BackupId").equals(backupId))
						return backup.getString("xml");
		}
		return null;
	}

	private static String after(String value, String prefix)
	{
		if (!value.startsWith(prefix))
			throw new IllegalArgumentException("expected " + prefix);
		return value.substring(prefix.length());
	}

	private static Map<String, String> readForm(InputStream in) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			bytes.write(buffer, 0, n);
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}

	private static String decrypt(Map<String, String> form, String field)
	{
		String value = form.get(field);
		if (value == null)
			throw new IllegalArgumentException(field + " missing");
		return EncryptionEngine.decrypt(value);
	}

	/** Encrypted and URL-encoded, as the app URL-decodes and then decrypts every reply. */
	private static String encrypt(String plain) throws IOException
	{
		return URLEncoder.encode(EncryptionEngine.encrypt(plain.getBytes("UTF-8")), "UTF-8");
	}
}

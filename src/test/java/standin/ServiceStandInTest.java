package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ServiceStandInTest
{
	@Before
	public void startServer() throws Exception
	{
		ServiceStandIn.start();
	}

	@After
	public void stopServer()
	{
		ServiceStandIn.stop();
	}

	/** Posts a course search the way Course_Activity.searchCourses builds it and decodes the reply as it does. */
	private static JSONArray search(String location, String name, int locationId) throws Exception
	{
		new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
		HttpPost httpPost = new HttpPost("http://api.course-service.example/Service/SearchCourses");
		List<NameValuePair> formparams = new ArrayList<NameValuePair>(2);
		formparams.add(new BasicNameValuePair("currentlocation", EncryptionEngine.encrypt(location.getBytes("UTF-8"))));
		formparams.add(new BasicNameValuePair("coursename", EncryptionEngine.encrypt(name.getBytes("UTF-8"))));
		formparams.add(new BasicNameValuePair("locationid", EncryptionEngine.encrypt(String.valueOf(locationId).getBytes("UTF-8"))));
		httpPost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
		String decoded = URLDecoder.decode(EntityUtils.toString(new DefaultHttpClient().execute(httpPost).getEntity(), "UTF-8"), "UTF8");
		return new JSONArray(EncryptionEngine.decrypt(decoded));
	}

	@Test
	public void searchMatchesNameAndLocationWithDistanceFromTheCaller() throws Exception
	{
		JSONArray found = search("39.75:-84.2", "maple", 1);
		assertEquals(1, found.length());
		assertEquals("Maple Run Golf Club", found.getJSONObject(0).getString("CourseName"));
		assertEquals("Ohio", found.getJSONObject(0).getString("Location"));
		double km = found.getJSONObject(0).getDouble("CourseDistance");
		assertTrue(String.valueOf(km), km > 1.0 && km < 1.5);
		assertEquals(0, search("39.75:-84.2", "maple", 2).length());
	}
}

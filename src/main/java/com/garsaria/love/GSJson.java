/*
 * Fetches text from HTTP endpoints with Apache HttpClient and turns JSON replies into maps of
 * strings. getJsonData returns the raw body as a StringBuilder, which the parsing methods then
 * read; uploadScore and postCommentData return their bodies as strings. Network and parse errors
 * are logged and swallowed, so callers get empty or partial results instead of exceptions. The
 * dataMap and map fields are shared state: getScoreDataList and getDataList replace dataMap on
 * each call, and the SAX handlers from getRootElement add to whatever list dataMap holds at that
 * moment.
 */
package com.garsaria.love;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.Attributes;

public class GSJson {

	private static final String TAG = "GSJson";
	
	/**
	 * Reassigned rather than cleared by each list parser, so a list already handed to a caller is
	 * not changed by a later parse.
	 */
	ArrayList<HashMap<String, String>> dataMap;
	
	/**
	 * Record being filled by the SAX listeners; a new map is made at each person start tag.
	 */
	HashMap<String , String> map;
	int k=0;
	
	/**
	 * Sends a GET with device and client-version headers and returns the body without line breaks,
	 * because readLine strips them and the lines are appended back to back. A status other than
	 * 200, or any exception, yields an empty builder. Each call makes its own client and shuts its
	 * connection manager down in finally.
	 */
	public  StringBuilder getJsonData(String url){
		// The start time only feeds the elapsed-time debug logs.
		long start=System.currentTimeMillis();
		Log.d(TAG, "getJsonData: "+" "+url);
		Log.d(TAG, "00getJsonData:  "+(System.currentTimeMillis()-start));
		
		StringBuilder builder = new StringBuilder();
		
		HttpClient client = new DefaultHttpClient();
		
		try {
			
			
			HttpGet get = new HttpGet(url);
			get.setHeader("DEVICEID", LoveDistance.deviceID);
			get.setHeader("CLIENTVER", "android V1.0");
			
			HttpResponse response= client.execute(get);
			
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				for(String s=reader.readLine(); s!=null; s=reader.readLine())
				{
					builder.append(s);
				}
			}

		} catch (Exception e) {
			Log.d(TAG, "数据解析错误");
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		
		Log.d(TAG, "02getJsonData:  "+(System.currentTimeMillis()-start));
		
		return builder;
	}
	/*
	 * get score http
	 * */
	public  String uploadScore(String url){
		// Same GET as getJsonData, but it logs the status code and returns the body as a trimmed
		// String, which is empty on a status other than 200 or on failure.
		long start=System.currentTimeMillis();
		Log.d(TAG, "uploadScore: "+url);
		Log.d(TAG, "uploadScore start time:  "+(System.currentTimeMillis()-start));
		StringBuilder builder = new StringBuilder();
		
		HttpClient client = new DefaultHttpClient();
		
		try {
			
			
			HttpGet get = new HttpGet(url);
			get.setHeader("DEVICEID", LoveDistance.deviceID);
			get.setHeader("CLIENTVER", "android V1.0");
			HttpResponse response= client.execute(get);
			int res=response.getStatusLine().getStatusCode(); 
			if (res == HttpStatus.SC_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				for(String s=reader.readLine(); s!=null; s=reader.readLine())
				{
					builder.append(s);
				}
			}
			// Placed outside the status check, so the code is logged even when the body stays
			// empty.
			Log.d(TAG, "uploadScore:  "+res+"  "+builder);

		} catch (Exception e) {
			Log.d(TAG, "数据解析错误");
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		Log.d(TAG, "uploadScore over time:  "+(System.currentTimeMillis()-start));
		// A body read as "  42" after line breaks are dropped comes back as "42".
		return builder.toString().trim();
	}
	/*提交游戏评论
	 * 
	 *post请求后服务器返回的html文件；
	 * */
	public  String postCommentData(String url,String gid,String comment,String evaluation,String formhash){
		// Posts the comment form URL-encoded as UTF-8 and returns the HTML of a 200 reply.
		// Otherwise the empty string set here is returned.
		HttpClient client = new DefaultHttpClient();
		
		String response_html="";
		try {
			
			HttpPost post =new HttpPost(url);
			List<NameValuePair> nvp=new ArrayList<NameValuePair>();
			//post 提交参数
			nvp.add(new BasicNameValuePair("gamcomsubmit","true"));
			nvp.add(new BasicNameValuePair("gid", gid));
			// The form hash is sent as a field name with the value "1", not as the value of a
			// field called formhash.
			nvp.add(new BasicNameValuePair(formhash, "1"));
			nvp.add(new BasicNameValuePair("evaluation",evaluation));
			nvp.add(new BasicNameValuePair("comment", comment));
		
			//编码并提交
			UrlEncodedFormEntity uef=new UrlEncodedFormEntity(nvp,HTTP.UTF_8);
			post.setEntity(uef);
			HttpResponse response= client.execute(post);
			//post请求后服务器返回的html文件
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				 // Unlike the readLine loops, EntityUtils.toString keeps the body's line breaks.
				 response_html= EntityUtils.toString(response.getEntity());
				
			}

		} catch (Exception e) {
			Log.d(TAG, "数据解析错误");
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return  response_html;
	}
	/**分数列表*/
	public ArrayList<HashMap<String, String>> getScoreDataList(StringBuilder builder){
		
		// Replaced before parsing so rows from an earlier call never mix in. If parsing throws
		// midway, the rows already added are still returned: a missing gameScore in the third
		// entry leaves two maps.
		dataMap = new ArrayList<HashMap<String,String>>();
		
		try {
			Log.d(TAG, builder.toString());
			JSONObject jsonObject = new JSONObject(builder.toString());
			
			JSONArray array = jsonObject.getJSONArray("gamescore");
			
			for (int i = 0; i < array.length(); i++) {
				// An entry that is not a JSON object makes this cast throw, and the catch ends the
				// loop there.
				JSONObject jsonResult = (JSONObject) array.opt(i);
				
				HashMap<String , String> map = new HashMap<String , String>();
				
				map.put("position", jsonResult.getString("position"));
				map.put("phoneNumber", jsonResult.getString("phoneNumber"));
				map.put("gameScore", jsonResult.getString("gameScore"));
				
				dataMap.add(map);
			}
			
		} catch (Exception e) {
			Log.d(TAG, "数据解析错误");
			e.printStackTrace();
		}
		return dataMap;
	}
	
	//json 数据的表示形式为 【{},{},{}*n】
	public ArrayList<HashMap<String, String>> getDataList(StringBuilder builder,int flag){
		
		// Expects {"gamebox":{"list":[...]}}. Each entry must carry all ten keys read below, or
		// getString throws and the list stops at the rows built so far.
		dataMap = new ArrayList<HashMap<String,String>>();
		
		try {
			Log.d(TAG, builder.toString());
			JSONObject jsonObject = new JSONObject(builder.toString());
			
			JSONObject object = jsonObject.getJSONObject("gamebox");		
			JSONArray array = object.getJSONArray("list");
			
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonResult = (JSONObject) array.opt(i);
				
				HashMap<String , String> map = new HashMap<String , String>();
				
				map.put("gameid", jsonResult.getString("gameid"));
				map.put("gamename", jsonResult.getString("gamename"));
				map.put("gamepic", jsonResult.getString("gamepic"));
				map.put("gamecate", jsonResult.getString("gamecate"));
				map.put("gameaddr", jsonResult.getString("gameaddr"));
				map.put("gamesize", jsonResult.getString("gamesize"));
				map.put("gamecomm", jsonResult.getString("gamecomm"));
				map.put("packagename", jsonResult.getString("packagename"));
				map.put("version", jsonResult.getString("version"));
				map.put("star", jsonResult.getString("star"));
				
				dataMap.add(map);
			}
			
		} catch (Exception e) {
			Log.d(TAG, "数据解析错误");
			e.printStackTrace();
		}
		return dataMap;
	}
		// json页数
	public int getDataPge(StringBuilder builder){
		// Stays 0 when the body is not JSON or lacks gamebox.nav.total. getInt also accepts a
		// numeric string, so "5" gives 5.
		int page_sum=0;
		try {
			Log.d(TAG, builder.toString());
			JSONObject jsonObject = new JSONObject(builder.toString());
			
			JSONObject object = jsonObject.getJSONObject("gamebox");		
			
			JSONObject obj_pge=object.getJSONObject("nav");
			
				page_sum= obj_pge.getInt("total");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page_sum;
	}
	
	/**游戏的详情*/
	public HashMap<String,String> getGameDetail(StringBuilder builder) {
	 	// The keys are filled in order, so a failure keeps the earlier ones; a missing typename
	 	// leaves only gamename. Several keys are renamed: downs becomes gamehot, updateline
	 	// becomes gamedate, and gameintro becomes gameinfo.
	 	HashMap<String,String> map =new HashMap<String, String>();
	 	 
			try {
				JSONObject jsonObject = new JSONObject(builder.toString());
				JSONObject object = jsonObject.getJSONObject("games");	
				JSONObject jsonResult= object.getJSONObject("list");
				map.put("gamename", jsonResult.getString("gamename"));		
				map.put("typename", jsonResult.getString("typename"));
				map.put("picpath", jsonResult.getString("picpath"));
				map.put("evalnum",jsonResult.getString("evalnum"));
				map.put("gamehot",jsonResult.getString("downs"));	
				map.put("gamedate", jsonResult.getString("updateline"));
				map.put("gamesize", jsonResult.getString("gamesize"));
				map.put("gameinfo", jsonResult.getString("gameintro"));
				map.put("gamepath", jsonResult.getString("gamepath"));
				//游戏ID和评论
				map.put("gid", jsonResult.getString("gid"));
				map.put("comments", jsonResult.getString("comments"));
				//游戏截图
				map.put("gamescreen", jsonResult.getString("gamescreen"));
				map.put("link_1", jsonResult.getString("link_1"));
				map.put("link_2", jsonResult.getString("link_2"));
				map.put("click_fl", jsonResult.getString("click_fl"));
				map.put("click_eg", jsonResult.getString("click_eg"));
				
				
				
			} catch (Exception e) {
				Log.d(TAG, "数据解析错误");
				e.printStackTrace();
			}
			
			return map;
		}
	/*获取 html/json 文件的 formhash  的值*/
	public HashMap<String,String> getFormHash(String builder) {
		// Returns a map whose only key is formHash, or an empty map when form.formhash cannot be
		// read.
		HashMap<String,String> map =new HashMap<String, String>();
		 
		try {
			JSONObject jsonObject = new JSONObject(builder);
			JSONObject object = jsonObject.getJSONObject("form");
			
			
			map.put("formHash", object.getString("formhash"));
			
		} catch (Exception e) {
			Log.d(TAG, "数据解析错误");
			e.printStackTrace();
		}
		
		return map;
	}
		/**游戏评论*/
		public ArrayList<HashMap<String, String>> getGameComments(StringBuilder builder){
			// A local list, so unlike the other list parsers this one leaves the shared dataMap
			// field alone.
			ArrayList<HashMap<String,String>> dataMap =new ArrayList<HashMap<String,String>>();
			
			try {
				JSONObject jsonObject = new JSONObject(builder.toString());
				JSONObject jsonMap = jsonObject.getJSONObject("gamecom");	
				JSONArray jsonLists= jsonMap.getJSONArray("list");
				
				for (int i=0;i<jsonLists.length();i++) {
					JSONObject jsonResult = (JSONObject) jsonLists.opt(i); 
				 	HashMap<String,String> map =new HashMap<String, String>();
					map.put("author", jsonResult.getString("author"));		
					map.put("comment", jsonResult.getString("comment"));
					map.put("evaluation", jsonResult.getString("evaluation"));
					dataMap.add(map);
				}
					
			} catch (Exception e) {
				Log.d(TAG, "数据解析错误");
				e.printStackTrace();
			}
			return dataMap;
		}
	
	/**
	 * Builds SAX handlers for PersonDetail/person records. Each person start tag creates a new
	 * map, the name text is stored under gameid, and the end tag appends the map to dataMap. The
	 * age and job text is received but not stored. dataMap must already hold a list, for example
	 * from getScoreDataList or getDataList, or the end listener fails on null.
	 */
	public RootElement getRootElement(){
		RootElement rootElement = new RootElement("PersonDetail");
		
		Element personElement = rootElement.getChild("person");
		
		personElement.setStartElementListener(new StartElementListener() {
			
			public void start(Attributes attributes) {
				map = new HashMap<String, String>();
			}
		});
		personElement.setEndElementListener(new EndElementListener() {
			
			public void end() {
				dataMap.add(map);
			}
		});
		Element nameElement = personElement.getChild("name");
		
		nameElement.setEndTextElementListener(new EndTextElementListener() {
			
			public void end(String text) {
				map.put("gameid", text);
			}
		});
		
		Element ageElement = personElement.getChild("age");
		
		ageElement.setEndTextElementListener(new EndTextElementListener() {
			
			public void end(String text) {
				
			}
		});
		
		Element jobElement = personElement.getChild("job");
		
		jobElement.setEndTextElementListener(new EndTextElementListener() {
			
			public void end(String text) {
				
			}
		});
		
		return rootElement;
	}
	
}

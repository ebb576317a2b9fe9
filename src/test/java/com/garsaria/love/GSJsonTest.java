/*
 * Checks GSJson against GameServerStub and against hand-written inputs. It covers posting comments
 * with the hash read from the form page, closing the connection after an HTTP 500 for each request
 * kind, reading game lists, page counts and details out of JSON, and collecting names through the
 * SAX handler. Robolectric runs the tests so the Android classes involved work on the JVM.
 */
package com.garsaria.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class GSJsonTest {

	GSJson gsJson = new GSJson();

	@Test
	public void commentsPostedWithFormHashAreReadBackInOrder() throws Exception {
		GameServerStub server = new GameServerStub();
		try {
			// getFormHash reads the stub's form.formhash value and returns it under the key
			// formHash.
			String hash = gsJson.getFormHash(gsJson.getJsonData(server.url() + "form").toString()).get("formHash");
			String url = server.url() + "comment";
			assertNotEquals("", gsJson.postCommentData(url, "7", "fun", "5", hash));
			assertNotEquals("", gsJson.postCommentData(url, "7", "so so", "3", hash));
			// 错误的 formhash：不保存
			assertEquals("", gsJson.postCommentData(url, "7", "fake", "1", hash + "0"));

			ArrayList<HashMap<String, String>> comments = gsJson.getGameComments(gsJson.getJsonData(server.url() + "comments?gid=7"));
			assertEquals(2, comments.size());
			assertEquals("guest", comments.get(0).get("author"));
			assertEquals("fun", comments.get(0).get("comment"));
			assertEquals("5", comments.get(0).get("evaluation"));
			assertEquals("so so", comments.get(1).get("comment"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void eachRequestClosesItsConnectionOnNon200() throws Exception {
		assertTrue(closedAfter500(url -> gsJson.getJsonData(url)));
		assertTrue(closedAfter500(url -> gsJson.uploadScore(url)));
		assertTrue(closedAfter500(url -> gsJson.postCommentData(url, "7", "fun", "5", "h")));
	}

	/** 回一次 500，返回客户端随后是否关闭了连接 */
	static boolean closedAfter500(Consumer<String> request) throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The request runs on its own thread because accept blocks this one until the client
			// connects.
			new Thread(() -> request.accept("http://localhost:" + server.getLocalPort() + "/")).start();
			try (Socket socket = server.accept()) {
				InputStream in = socket.getInputStream();
				// Skips the request up to the blank line ending its headers: n counts matched
				// bytes of CRLF CRLF and falls back to 0 on a mismatch, so after "...\r\n" n is 2
				// and the next "\r\n" brings it to 4.
				for (int n = 0; n < 4; ) {
					n = in.read() == "\r\n\r\n".charAt(n) ? n + 1 : 0;
				}
				socket.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 2\r\n\r\nno".getBytes());
				// Within the 3 second limit, read returns -1 only once the client closes its side;
				// a timeout means the connection stayed open and gives false.
				socket.setSoTimeout(3000);
				while (in.read() != -1) {
				}
				return true;
			} catch (SocketTimeoutException e) {
				return false;
			}
		}
	}

	@Test
	public void gameListStopsAtEntryMissingAKey() {
		String entry = "{'gameid':'%s','gamename':'n','gamepic':'p','gamecate':'c','gameaddr':'a','gamesize':'s',"
			+ "'gamecomm':'m','packagename':'k','version':'v','star':'3'}";
		StringBuilder page = new StringBuilder("{'gamebox':{'nav':{'total':4},'list':[" + String.format(entry, "1") + "," + String.format(entry, "2") + "]}}");
		ArrayList<HashMap<String, String>> list = gsJson.getDataList(page, 0);
		assertEquals(2, list.size());
		// Each entry carries ten keys and all ten come back in its map; nav.total of 4 is what
		// getDataPge returns.
		assertEquals(10, list.get(0).size());
		assertEquals("k", list.get(0).get("packagename"));
		assertEquals("2", list.get(1).get("gameid"));
		assertEquals(4, gsJson.getDataPge(page));

		StringBuilder broken = new StringBuilder("{'gamebox':{'list':[" + String.format(entry, "1") + ",{'gameid':'2'}]}}");
		// With the second entry holding only gameid the list keeps just the first, and with no nav
		// the page count is 0.
		assertEquals(1, gsJson.getDataList(broken, 0).size());
		assertEquals(0, gsJson.getDataPge(broken));
	}

	@Test
	public void gameDetailRenamesDownsUpdatelineAndGameintro() {
		String[] keys = {"gamename", "typename", "picpath", "evalnum", "downs", "updateline", "gamesize", "gameintro",
			"gamepath", "gid", "comments", "gamescreen", "link_1", "link_2", "click_fl", "click_eg"};
		StringBuilder body = new StringBuilder("{'games':{'list':{");
		for (String key : keys) {
			body.append("'").append(key).append("':'").append(key).append(" value',");
		}
		body.setLength(body.length() - 1);
		HashMap<String, String> detail = gsJson.getGameDetail(body.append("}}}"));
		// All 16 keys survive: downs becomes gamehot, updateline becomes gamedate, gameintro
		// becomes gameinfo, and the rest keep their names.
		assertEquals(16, detail.size());
		assertEquals("downs value", detail.get("gamehot"));
		assertEquals("updateline value", detail.get("gamedate"));
		assertEquals("gameintro value", detail.get("gameinfo"));
		assertEquals("click_eg value", detail.get("click_eg"));
	}

	@Test
	public void personXmlAppendsNamesToDataMap() throws Exception {
		gsJson.getDataList(new StringBuilder("{'gamebox':{'list':[]}}"), 0);
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness makes the parser pass each element's local name, which can be empty
		// otherwise.
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		reader.setContentHandler(gsJson.getRootElement().getContentHandler());
		reader.parse(new InputSource(new StringReader("<PersonDetail><person><name>11</name><age>3</age></person>"
			+ "<person><name>12</name><job>x</job></person></PersonDetail>")));
		assertEquals(2, gsJson.dataMap.size());
		// Each person's name text ends up under gameid, in document order.
		assertEquals("11", gsJson.dataMap.get(0).get("gameid"));
		assertEquals("12", gsJson.dataMap.get(1).get("gameid"));
	}
}

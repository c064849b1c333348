/*
 * Starts an in-process ZooKeeper server, seeds nodes under /cfg/default, then checks that a
 * context built from zk-context.xml resolves a placeholder, applies a log level from a node and
 * follows a later change to it.
 */
package com.evlera.common.configuration;

import static org.junit.Assert.*;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.RetryOneTime;
import org.apache.curator.test.TestingServer;
import org.junit.Test;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ZookeeperConfigurerTest {

	@Test
	public void placeholdersAndLogLevels() throws Exception {
		try (TestingServer server = new TestingServer();
				CuratorFramework client = CuratorFrameworkFactory.newClient(server.getConnectString(), new RetryOneTime(100))) {
			client.start();
			client.create().creatingParentsIfNeeded().forPath("/cfg/default/web/greeting", "hello".getBytes("UTF-8"));
			// The db copy of greeting must lose, as the later assertion on hello shows.
			client.create().creatingParentsIfNeeded().forPath("/cfg/default/db/greeting", "shadowed".getBytes("UTF-8"));
			client.create().creatingParentsIfNeeded().forPath("/cfg/default/db/app.log.level", "DEBUG".getBytes("UTF-8"));
			// The server listens on a port chosen at start, so its address reaches the context
			// through a system property.
			System.setProperty("test.zk", server.getConnectString());
			Logger logger = (Logger) LoggerFactory.getLogger("org.example");
			try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("zk-context.xml")) {
				assertEquals("hello", context.getBean("greeting"));
				assertEquals(Level.DEBUG, logger.getLevel());
				assertEquals(Level.DEBUG, ((Logger) LoggerFactory.getLogger("com.evlera")).getLevel());
				client.setData().forPath("/cfg/default/db/app.log.level", "WARN".getBytes("UTF-8"));
				// Polls up to 100 times at 100 ms, about ten seconds, since the change arrives
				// asynchronously.
				for (int i = 0; i < 100 && logger.getLevel() != Level.WARN; i++) {
					Thread.sleep(100);
				}
				assertEquals(Level.WARN, logger.getLevel());
			}
		}
	}

}

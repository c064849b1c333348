/*
 * Drives a sample controller through MockMvc with the XSS interceptor installed, checking version
 * parsing, the JSON text of success answers with and without paging, the current-account lookup
 * and which query strings get refused.
 */
package com.evlera.common.web;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.evlera.common.entity.Account;
import com.evlera.common.entity.AccountHolder;
import com.evlera.common.paging.PagingCondition;
import com.evlera.common.paging.PagingResult;
import com.evlera.common.web.api.ApiBaseController;
import com.evlera.common.web.api.ApiVersions;
import com.evlera.common.web.xss.XSSInterceptor;
import com.evlera.common.web.xss.annotation.XSSAnnotation;
import com.evlera.common.web.xss.annotation.XSSParameterAnnotation;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

public class ApiControllerTest {

	@Controller
	public static class UserController extends ApiBaseController {

		@RequestMapping("version")
		@ResponseBody
		public String version(@PathVariable String version) {
			// The test expects /1.2_0/version to bind 1.2_0 here and parse it to 120.
			return String.valueOf(ApiVersions.parseVersionNumber(version));
		}

		@RequestMapping("ok")
		@ResponseBody
		public String ok() {
			return success().toString();
		}

		@RequestMapping("name")
		@ResponseBody
		public String name(@XSSParameterAnnotation String name,
				@XSSAnnotation(@XSSParameterAnnotation(value = "q", types = "sql")) String ignored) {
			return success(name, null).toString();
		}

		@RequestMapping("page")
		@ResponseBody
		public String page() {
			PagingCondition paging = new PagingCondition();
			paging.setPageNo(2);
			paging.setPageSize(10);
			PagingResult<String> result = new PagingResult<String>();
			result.setResult(Arrays.asList("a"));
			result.setTotalCount(11);
			// Expected as one object holding an empty order, the condition's page number and size,
			// and the result's items and total.
			return success(paging, result, null).toString();
		}

		@RequestMapping("me")
		@ResponseBody
		public String me() {
			// Reads the account set on the current thread; MockMvc runs the request on the test's
			// thread, so the value set in the test is seen.
			return String.valueOf(getPropertyOfCurrentAccount("name"));
		}
	}

	/**
	 * Standalone setup wires just this controller, and the interceptor sees every request.
	 */
	MockMvc mvc = MockMvcBuilders.standaloneSetup(new UserController()).addInterceptors(new XSSInterceptor()).build();

	void expect(String url, String body) throws Exception {
		mvc.perform(get(url)).andExpect(status().isOk()).andExpect(content().string(body));
	}

	void refused(String url) throws Exception {
		mvc.perform(get(url)).andExpect(status().isBadRequest());
	}

	@Test
	public void versionedController() throws Exception {
		expect("/1.2_0/version", "120");
		try {
			// A blank version is expected to throw.
			ApiVersions.parseVersionNumber(" ");
			fail();
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void jsonAnswers() throws Exception {
		expect("/1.0/ok", "{\"executeStatus\":0}");
		expect("/1.0/name?name=ann", "{\"executeStatus\":0,\"values\":\"ann\"}");
		expect("/1.0/page", "{\"executeStatus\":0,\"values\":{\"order\":\"\",\"pageNo\":2,\"pageSize\":10,\"result\":[\"a\"],\"totalCount\":11}}");
		Account account = new Account();
		account.setProperty("name", "ann");
		// The account stays set on this thread after the test ends.
		AccountHolder.setCurrentAccount(account);
		expect("/1.0/me", "ann");
	}

	@Test
	public void xssChecks() throws Exception {
		// Tags fail the name checks and the quote with -- fails q's SQL check, while drop table
		// passes under name, so name is not checked for SQL keywords.
		refused("/1.0/name?name=<script>alert(1)</script>");
		refused("/1.0/name?name=<b>x</b>");
		refused("/1.0/name?q=1' or 1=1 --");
		expect("/1.0/name?name=drop table", "{\"executeStatus\":0,\"values\":\"drop table\"}");
	}

}

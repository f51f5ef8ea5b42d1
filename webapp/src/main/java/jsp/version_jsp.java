package jsp;

import com.google.inject.Injector;
import com.tyndalehouse.step.core.service.helpers.VersionResolver;

import java.util.ResourceBundle;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class version_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every instance of this page; it hands out and takes back the per-request
   * PageContext.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pools of reusable tag handlers, one per tag and attribute set; they are filled in _jspInit and
   * released in _jspDestroy, so they are usable only between those two calls.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request, so the pools exist before _jspService or the tag helpers borrow
   * handlers from them.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_setBundle_basename_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

      javax.servlet.http.HttpSession session = null;
      javax.servlet.jsp.JspWriter out = null;
      javax.servlet.jsp.JspWriter _jspx_out = null;
      javax.servlet.jsp.PageContext pageContext = null;

      try {
          response.setContentType("text/html; charset=UTF-8");

          // Requests a session (true) and a buffered writer of the default size with auto-flush,
          // so output not yet flushed can still be cleared by the catch block.
          pageContext = _jspxFactory.getPageContext(this, request, response, null, true, org.apache.jasper.Constants.DEFAULT_BUFFER_SIZE, true);
          session = pageContext.getSession();
          out = pageContext.getOut();
          _jspx_out = out;

          // The injector is read from a servlet-context attribute keyed by the Injector class
          // name; if the attribute is absent, the next line throws a NullPointerException, which
          // the catch block handles.
          Injector injector = (Injector) pageContext.getServletContext().getAttribute(Injector.class.getName());
          VersionResolver versionResolver = injector.getInstance(VersionResolver.class);
          com.tyndalehouse.step.core.models.ClientSession clientSession = injector
                  .getInstance(com.tyndalehouse.step.core.models.ClientSession.class);
          java.util.Locale locale = clientSession.getLocale();

          // Stores only the language code in the session as the JSTL fmt locale, so a
          // French-in-France locale becomes "fr" and the fmt tags pick messages by language alone.
          // This must come before the setBundle call, which resolves its bundle against the locale
          // in force at that moment.
          javax.servlet.jsp.jstl.core.Config.set(session, "javax.servlet.jsp.jstl.fmt.locale", locale.getLanguage());
          final com.tyndalehouse.step.jsp.VersionStepRequest stepRequest = new com.tyndalehouse.step.jsp.VersionStepRequest(
                  injector, request);

          // Makes HtmlBundle the default bundle for the later fmt:message tags; a true result
          // means the tag asked to skip the rest of the page.
          if (_jspx_meth_fmt_setBundle_0(pageContext)) {
              return;
          }

          // Unlike the fmt tags, the error text is looked up with the full locale, including the
          // country; the page returns right after the 404 so nothing else is written.
          if (!stepRequest.isSuccess()) {
              ResourceBundle bundle = ResourceBundle.getBundle("HtmlBundle", locale);
              response.sendError(javax.servlet.http.HttpServletResponse.SC_NOT_FOUND, bundle.getString("unable_to_obtain_version_information"));
              return;
          }

          // The header parameters below are encoded with whatever getCharacterEncoding reports
          // after this call; for a book named A B, each of title, description and keywords becomes
          // A+B.
          request.setCharacterEncoding("utf-8");
          // The URL is jsps/header.jsp?title=<name>&description=<name>&keywords=<name>, all
          // carrying the book name. The final false means out is not flushed before the include.
          JspRuntimeLibrary.include(request, response, new StringBuilder("jsps/header.jsp?").append(JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())).append("=").append(JspRuntimeLibrary.URLEncode(String.valueOf(stepRequest.getBook().getName()), request.getCharacterEncoding())).append("&").append(JspRuntimeLibrary.URLEncode("description", request.getCharacterEncoding())).append("=").append(JspRuntimeLibrary.URLEncode(String.valueOf(stepRequest.getBook().getName()), request.getCharacterEncoding())).append("&").append(JspRuntimeLibrary.URLEncode("keywords", request.getCharacterEncoding())).append("=").append(JspRuntimeLibrary.URLEncode(String.valueOf(stepRequest.getBook().getName()), request.getCharacterEncoding())).toString(), out, false);

          // The heading reads the name, then the short name in parentheses, e.g. Name (SHORT),
          // where the short name comes from the resolver given the book's initials.
          out.write("<div class=\"container\">\r\n        <h2>");
          out.print(stepRequest.getBook().getName());
          out.write(' ');
          out.write('(');
          out.print(versionResolver.getShortName(stepRequest.getBook().getInitials()));
          out.write(")</h2>\r\n        ");

          // The info block is written only when this value is non-null; an empty string still
          // produces an empty block.
          String tyndaleInfo = stepRequest.getTyndaleInfo();
          if (tyndaleInfo != null) {

              out.write("<div class=\"tyndaleInfo\">\r\n            <span class='tyndaleInfo'>");
              out.print(tyndaleInfo);
              out.write("</span>\r\n\r\n            <p/>\r\n        </div>\r\n        ");

          }

          out.write("<span id=\"bookListContainer\">\r\n            ");
          out.print(stepRequest.getBookList());
          out.write("</span>\r\n\r\n        <span class=\"copyright\" style=\"margin: 0px !important;\">\r\n            <span class=\"about\">");
          // Each fmt:message helper writes its localized text straight into out; a true result
          // means SKIP_PAGE, so the rest of the page is abandoned.
          if (_jspx_meth_fmt_message_0(pageContext)) {
              return;
          }
          out.write("</span>\r\n            <p></p>\r\n        </span>\r\n\r\n        <span class=\"copyright\">\r\n            <h3>");
          if (_jspx_meth_fmt_message_1(pageContext)) {
              return;
          }
          out.write("</h3>\r\n            <span class=\"shortCopyright\">");
          out.print(stepRequest.getShortCopyright());
          out.write("</span>\r\n            <p></p>\r\n            <span class=\"shortCopyright\">");
          out.print(stepRequest.getDistributionLicense());
          out.write("</span>\r\n            <p></p>\r\n            <span class=\"shortPromo\">");
          out.print(stepRequest.getShortPromo());
          out.write("</span>\r\n            <p></p>\r\n            <span class=\"about\">");
          out.print(stepRequest.getAbout());
          out.write("<p></p>\r\n            ");
          out.print(stepRequest.getMiniPreface());
          out.write("</span>\r\n\r\n        </span>\r\n    </div>\r\n</body>");

        } catch (java.lang.Throwable t) {
          // SkipPageException ends the request quietly. Any other throwable first clears buffered
          // output that has not been flushed, then goes to handlePageException, or is wrapped in a
          // ServletException when the page context was never created.
          if (!(t instanceof javax.servlet.jsp.SkipPageException)){
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
              try {
                out.clearBuffer();
              } catch (java.io.IOException e) {}
            if (pageContext != null) pageContext.handlePageException(t);
            else throw new ServletException(t);
          }
        } finally {
          // Runs on every path, including the early returns, so the page context always goes back
          // to the factory.
          _jspxFactory.releasePageContext(pageContext);
        }
  }

  /**
   * Borrows a SetBundleTag from its pool, runs it with basename HtmlBundle and no parent, and
   * returns it to the pool on both paths; the result is true only when doEndTag asks to skip the
   * page.
   */
  private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody
            .get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_0.setParent(null);
    _jspx_th_fmt_setBundle_0.setBasename("HtmlBundle");
    _jspx_th_fmt_setBundle_0.doStartTag();
    if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_0);
      return true;
    }
    _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_0);
    return false;
  }

  /**
   * Same borrow, run and return pattern as the setBundle helper; the localized text for its key
   * lands inside the about span.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
            .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("module_from_sword");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
            .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("copyright_information");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
    return false;
  }
}

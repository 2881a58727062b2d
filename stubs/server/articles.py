"""Articles: the category lists, the encyclopedia banner, featured techniques, the hospital's
activities and news, and favouriting, commenting on and sharing an article.

Every article lives in STORE["articles"] (seed.json plus seed_articles.json); its "cid" is its
category: 1-8 the encyclopedia's (1 妇幼 ... 8 育儿), 9 activities, 10 news, 11 featured techniques.
A reader with no user_id reads as a guest; a user_id the server does not know is told to log in
again (RELOGIN), as everywhere else.
"""
import time

from server import FAIL, STORE, fail, field, need_user, ok, route, seed, set_fav, article_json

seed("seed_articles.json")
STORE["articles"].extend(STORE.pop("more_articles"))

FEATURED = "11"


def reader(form):
    return need_user(form) if form.get("user_id") else None


def category(cid, top_only=False):
    def handler(form, files):
        user = reader(form)
        return ok([article_json(a, user) for a in STORE["articles"]
                   if a["cid"] in cid and (a["is_top"] == 1 or not top_only)])
    return handler


for n in range(1, 9):
    route("advert/article%d" % n)(category({str(n)}))
# the encyclopedia's banner: the top articles of its four categories
route("advert/article13")(category({"1", "2", "3", "4"}, top_only=True))
route("advert/article14")(category({FEATURED}))


@route("advert/activityDynameic")
def activities_and_news(form, files):
    user = reader(form)
    return ok({"activities": [article_json(a, user) for a in STORE["articles"] if a["cid"] == "9"],
               "dynamics": [article_json(a, user) for a in STORE["articles"] if a["cid"] == "10"]})


def article(form):
    aid = field(form, "article_id")
    if not any(a["id"] == aid for a in STORE["articles"]):
        fail(FAIL, "文章不存在")
    return aid


@route("advert/articleCollect")
def collect(form, files):
    user = need_user(form)
    return set_fav(form, user, "article", article(form))


@route("advert/articleComment")
def comment(form, files):
    user = need_user(form)
    aid = article(form)
    content = field(form, "content")
    if not content.strip():
        fail(FAIL, "请输入评论内容")
    STORE["comments"].append({"user_id": user["id"], "article_id": aid, "content": content,
                              "timestamp": int(time.time())})
    return ok(None, "评论成功")


@route("advert/share")
def share(form, files):
    user = need_user(form)
    STORE["shares"].append({"user_id": user["id"], "article_id": article(form),
                            "timestamp": int(time.time())})
    return ok(None, "分享成功")

#!/usr/bin/env python3
"""Stand-in for the hospital app's backend, for tests and local runs.

It answers the POST paths of api/ApiService.java under /api/ (the app's Retrofit base URL is
http://127.0.0.1:<port>/api/) with ResponseInfo's JSON shape {"status", "msg", "data"}.
As the proxy for the server's picture hosts (PICTURE_HOSTS), it answers a GET for a picture
that the seed data names with its kind's placeholder in pictures/.
What the hospital publishes (departments, titles, doctors, articles, packages, notices) is read
from seed.json at start; everything users create lives in memory until the process ends.

    python3 server.py [PORT [SEED]]     PORT 0 (the default) picks a free port

Once listening it prints one line "PORT <n>" to stdout, then serves until killed.
Standard library only.
"""
import importlib
import json
import os
import re
import sys
import threading
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

BASE = "/api/"

# Statuses the app reads (net/ResponseCode.java and the screens).
OK = 200
EMPTY = 199          # no data: some screens show an empty list
NO_PATIENT = 101     # no default patient yet
NO_PATIENTS = 300    # the user has no patients
NEED_TEST = 703      # health self-test not taken yet
RELOGIN = 10086      # unknown user: the app opens the login screen
FAIL = 400           # any other refusal; the app shows msg

STORE = {}
LOCK = threading.Lock()
ROUTES = {}
HERE = os.path.dirname(os.path.abspath(__file__))
# The hosts in the app's picture addresses (ArticleInfo, DoctorInfo, FamilyInfo and the seed data).
PICTURE_HOSTS = ("articles.example", "clinic.example", "hospital.example")
PICTURES = {}   # "/uploads/<kind>/<name>" -> pictures/<kind>.png


def load(seed_path):
    with open(seed_path, encoding="utf-8") as f:
        STORE.update(json.load(f))
    STORE.update(users={}, codes={}, patients={}, appts={}, reminders={}, mails=[],
                 favs=set(), comments=[], shares=[], files={}, next_id=1)


def seed(name):
    """Adds an area's own seed file (beside this file) to the store."""
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        STORE.update(json.load(f))


def find_pictures(value):
    """Adds each picture that a seed value names (".../uploads/<kind>/<name>") to PICTURES."""
    if isinstance(value, dict):
        value = list(value.values())
    if isinstance(value, list):
        for item in value:
            find_pictures(item)
    elif isinstance(value, str):
        found = re.search(r"/uploads/(\w+)/[^/]+$", value)
        if found:
            PICTURES[found.group(0)] = os.path.join(HERE, "pictures", found.group(1) + ".png")


def next_id():
    """A fresh id, as a string, for anything a request creates."""
    n = STORE["next_id"]
    STORE["next_id"] = n + 1
    return str(n)


# ---- replies ------------------------------------------------------------------------------

class Reply(Exception):
    """Raised by a handler (or a helper) to answer at once."""

    def __init__(self, status, msg, data=None):
        super().__init__(msg)
        self.body = {"status": status, "msg": msg, "data": data}


def ok(data=None, msg="成功"):
    return {"status": OK, "msg": msg, "data": data}


def fail(status, msg, data=None):
    raise Reply(status, msg, data)


# ---- form fields --------------------------------------------------------------------------

def field(form, name, default=None):
    """A form field; a missing field with no default is refused with FAIL."""
    value = form.get(name, default)
    if value is None:
        fail(FAIL, "缺少参数 " + name)
    return value


def user_or_none(form):
    """The user named by user_id, or None (no or unknown user_id)."""
    return STORE["users"].get(form.get("user_id", ""))


def need_user(form):
    """The user named by user_id; an unknown one is answered with RELOGIN."""
    user = user_or_none(form)
    if user is None:
        fail(RELOGIN, "请重新登录")
    return user


def is_fav(user, kind, item_id):
    return 1 if user is not None and (user["id"], kind, item_id) in STORE["favs"] else 0


def set_fav(form, user, kind, item_id):
    """is_fav 1 favourites the item for the user, 0 takes it back."""
    key = (user["id"], kind, item_id)
    if field(form, "is_fav") == "1":
        STORE["favs"].add(key)
        return ok(None, "收藏成功")
    STORE["favs"].discard(key)
    return ok(None, "已取消收藏")


# ---- endpoints: one function per path -----------------------------------------------------

def route(path):
    def register(fn):
        ROUTES[path] = fn
        return fn
    return register


def article_json(article, user):
    """An article as common/pojo/ArticleInfo reads it."""
    aid = article["id"]
    return dict(article, is_fav=is_fav(user, "article", aid),
                commentCount=str(sum(1 for c in STORE["comments"] if c["article_id"] == aid)),
                shareCount=str(sum(1 for s in STORE["shares"] if s["article_id"] == aid)))


@route("advert/homePage")
def home_page(form, files):
    """The home page banner: the articles marked is_top."""
    user = user_or_none(form)
    return ok([article_json(a, user) for a in STORE["articles"] if a["is_top"] == 1])


# ---- HTTP ---------------------------------------------------------------------------------

def parse_body(content_type, body):
    """(form, files) from a form or multipart body; files maps a part name to (filename, bytes)."""
    form, files = {}, {}
    if content_type.startswith("multipart/form-data"):
        msg = BytesParser(policy=HTTP).parsebytes(
            b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + body)
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            payload = part.get_payload(decode=True) or b""
            if part.get("Content-Length"):  # OkHttp's own length: a part typed multipart keeps its CRLF
                payload = payload[:int(part["Content-Length"])]
            if part.get_filename() is not None:
                files[name] = (part.get_filename(), payload)
            else:
                form[name] = payload.decode("utf-8")
    else:
        form = dict(parse_qsl(body.decode("utf-8"), keep_blank_values=True))
    return form, files


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        """Serves what the app uploaded (STORE["files"]) under /files/<name>, and as a proxy the
        pictures on PICTURE_HOSTS (http://<host>[/public]/uploads/<kind>/<name>)."""
        data = STORE["files"].get(self.path[len("/files/"):]) if self.path.startswith("/files/") else None
        url = urlsplit(self.path)
        picture = PICTURES.get(re.sub("^/public", "", url.path)) if url.hostname in PICTURE_HOSTS else None
        if picture is not None:
            with open(picture, "rb") as f:
                data = f.read()
        if data is None:
            self.send_error(404)
            return
        self.send_response(200)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        handler = ROUTES.get(self.path[len(BASE):]) if self.path.startswith(BASE) else None
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if handler is None:
            self.send_error(404)
            return
        form, files = parse_body(self.headers.get("Content-Type", ""), body)
        with LOCK:
            try:
                reply = handler(form, files)
            except Reply as r:
                reply = r.body
        data = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        sys.stderr.write("%s\n" % (fmt % args))


# Each area's endpoints live in a module of their own beside this file (from server import ...);
# an area with seed data of its own calls seed("seed_<area>.json") when it is imported.
AREAS = ["user", "articles", "harmony", "hospital", "health", "profile", "doctors", "appointments", "diagnosis",
         "reminders", "breed"]


def main(argv):
    port = int(argv[1]) if len(argv) > 1 else 0
    load(argv[2] if len(argv) > 2 else os.path.join(HERE, "seed.json"))
    sys.modules.setdefault("server", sys.modules[__name__])
    for area in AREAS:
        importlib.import_module(area)
    find_pictures(STORE)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    STORE["files_url"] = "http://127.0.0.1:%d/files/" % server.server_address[1]
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main(sys.argv)
